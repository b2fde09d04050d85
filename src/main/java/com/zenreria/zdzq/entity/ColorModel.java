package com.zenreria.zdzq.entity;

import java.util.ArrayList;

/**
 * A two-color entry; both fields are hex strings of the form "#RRGGBB" that Color.parseColor
 * reads.
 */
public class ColorModel {
    public String startcolor;// 开始颜色
    public String endcolor;// 结束颜色

    /**
     * No validation is done here; a bad string only fails later, when an adapter parses it.
     */
    public ColorModel(String startcolor, String endcolor) {
        this.startcolor = startcolor;
        this.endcolor = endcolor;
    }

    // 生成渐变色列表
    public static ArrayList<ColorModel> getPinkList() {

        // A fresh list on each call, so callers may change it without affecting other callers.
        // Entries repeat in a cycle, giving 50 items.
        ArrayList<ColorModel> list = new ArrayList<>();
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink
        list.add(new ColorModel("#FFB3E1", "#FFA07A"));
        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange
        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink
        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink
        list.add(new ColorModel("#FF1493", "#DB7093"));  // DeepPink to PaleVioletRed
        list.add(new ColorModel("#DB7093", "#C71585"));  // PaleVioletRed to MediumVioletRed
        list.add(new ColorModel("#C71585", "#FF6EB4"));  // MediumVioletRed to HotPink
        list.add(new ColorModel("#FF6EB4", "#FFC0CB"));  // HotPink to Pink
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink

        list.add(new ColorModel("#FFB6C1", "#FFA07A"));  // LightPink to LightSalmon
        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange
        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink
        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink
        list.add(new ColorModel("#FF1493", "#DB7093"));  // DeepPink to PaleVioletRed
        list.add(new ColorModel("#DB7093", "#C71585"));  // PaleVioletRed to MediumVioletRed
        list.add(new ColorModel("#C71585", "#FF6EB4"));  // MediumVioletRed to HotPink
        list.add(new ColorModel("#FF6EB4", "#FFC0CB"));  // HotPink to Pink
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink
        list.add(new ColorModel("#FFB6C1", "#FFA07A"));  // LightPink to LightSalmon

        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange
        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink
        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink
        list.add(new ColorModel("#FF1493", "#DB7093"));  // DeepPink to PaleVioletRed
        list.add(new ColorModel("#DB7093", "#C71585"));  // PaleVioletRed to MediumVioletRed
        list.add(new ColorModel("#C71585", "#FF6EB4"));  // MediumVioletRed to HotPink
        list.add(new ColorModel("#FF6EB4", "#FFC0CB"));  // HotPink to Pink
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink
       list.add(new ColorModel("#FFB6C1", "#FFA07A"));  // LightPink to LightSalmon
        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange

        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink
        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink
        list.add(new ColorModel("#FF1493", "#DB7093"));  // DeepPink to PaleVioletRed
        list.add(new ColorModel("#DB7093", "#C71585"));  // PaleVioletRed to MediumVioletRed
        list.add(new ColorModel("#C71585", "#FF6EB4"));  // MediumVioletRed to HotPink
        list.add(new ColorModel("#FF6EB4", "#FFC0CB"));  // HotPink to Pink
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink
        list.add(new ColorModel("#FFB6C1", "#FFA07A"));  // LightPink to LightSalmon
        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange
        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink

        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink
        list.add(new ColorModel("#FF1493", "#DB7093"));  // DeepPink to PaleVioletRed
        list.add(new ColorModel("#DB7093", "#C71585"));  // PaleVioletRed to MediumVioletRed
        list.add(new ColorModel("#C71585", "#FF6EB4"));  // MediumVioletRed to HotPink
        list.add(new ColorModel("#FF6EB4", "#FFC0CB"));  // HotPink to Pink
        list.add(new ColorModel("#FFC0CB", "#FFB6C1"));  // Pink to LightPink
        list.add(new ColorModel("#FFB6C1", "#FFA07A"));  // LightPink to LightSalmon
        list.add(new ColorModel("#FFA07A", "#FF8C00"));  // LightSalmon to DarkOrange
        list.add(new ColorModel("#FF8C00", "#FF69B4"));  // DarkOrange to HotPink
        list.add(new ColorModel("#FF69B4", "#FF1493"));  // HotPink to DeepPink

        return list;
    }

    /**
     * A fresh list of 50 purple-start entries; each call allocates new objects.
     */
    public static ArrayList<ColorModel> getPurpleList() {

        ArrayList<ColorModel> list = new ArrayList<>();
        list.add(new ColorModel("#800080", "#E0B0FF"));
        list.add(new ColorModel("#6A0DAD", "#D8BFD8"));
        list.add(new ColorModel("#4B0082", "#DDA0DD"));
        list.add(new ColorModel("#7B4F7B", "#BA55D3"));
        list.add(new ColorModel("#4A1486", "#EE82EE"));
        list.add(new ColorModel("#8A2BE2", "#F0E6FF"));
        list.add(new ColorModel("#9400D3", "#DAB7FF"));
        list.add(new ColorModel("#9932CC", "#C71585"));
        list.add(new ColorModel("#8F00FF", "#FFB6FF"));
        list.add(new ColorModel("#7D26CD", "#FFC0CB"));

        list.add(new ColorModel("#6E00FF", "#FFD1DC"));
        list.add(new ColorModel("#5D27F2", "#FFB6C1"));
        list.add(new ColorModel("#4B0082", "#FFA07A"));

        list.add(new ColorModel("#7B4F7B", "#FF8C00"));
        list.add(new ColorModel("#4A1486", "#FF69B4"));
        list.add(new ColorModel("#8A2BE2", "#FF1493"));
        list.add(new ColorModel("#9400D3", "#DB7093"));
        list.add(new ColorModel("#9932CC", "#C71585"));
        list.add(new ColorModel("#8F00FF", "#FF6EB4"));
        list.add(new ColorModel("#7D26CD", "#FFC0CB"));
        list.add(new ColorModel("#6E00FF", "#FFB6C1"));
        list.add(new ColorModel("#5D27F2", "#FFA07A"));

        list.add(new ColorModel("#4B0082", "#FF8C00"));
        list.add(new ColorModel("#7B4F7B", "#FF69B4"));
        list.add(new ColorModel("#4A1486", "#FF1493"));
        list.add(new ColorModel("#8A2BE2", "#DB7093"));
        list.add(new ColorModel("#9400D3", "#C71585"));
        list.add(new ColorModel("#9932CC", "#FF6EB4"));
        list.add(new ColorModel("#8F00FF", "#FFC0CB"));
        list.add(new ColorModel("#7D26CD", "#FFB6C1"));
        list.add(new ColorModel("#6E00FF", "#FFA07A"));
        list.add(new ColorModel("#5D27F2", "#FF8C00"));

        list.add(new ColorModel("#4B0082", "#FF69B4"));
        list.add(new ColorModel("#7B4F7B", "#FF1493"));
        list.add(new ColorModel("#4A1486", "#DB7093"));
        list.add(new ColorModel("#8A2BE2", "#C71585"));
        list.add(new ColorModel("#9400D3", "#FF6EB4"));
        list.add(new ColorModel("#9932CC", "#FFC0CB"));
        list.add(new ColorModel("#8F00FF", "#FFB6C1"));
        list.add(new ColorModel("#7D26CD", "#FFA07A"));
        list.add(new ColorModel("#6E00FF", "#FF8C00"));
        list.add(new ColorModel("#5D27F2", "#FF69B4"));

        list.add(new ColorModel("#4B0082", "#FF1493"));
        list.add(new ColorModel("#7B4F7B", "#DB7093"));
        list.add(new ColorModel("#4A1486", "#C71585"));
        list.add(new ColorModel("#8A2BE2", "#FF6EB4"));
        list.add(new ColorModel("#9400D3", "#FFC0CB"));
        list.add(new ColorModel("#9932CC", "#FFB6C1"));
        list.add(new ColorModel("#8F00FF", "#FFA07A"));

        list.add(new ColorModel("#7D26CD", "#FF8C00"));


        return list;
    }

    /**
     * A fresh list of 64 purple-to-blue entries, with the cycle repeating partway through.
     */
    public static ArrayList<ColorModel> getBluePurpleList() {

        ArrayList<ColorModel> list = new ArrayList<>();
        list.add(new ColorModel("#8A2BE2", "#1E90FF"));
        list.add(new ColorModel("#6A0DAD", "#7B68EE"));
        list.add(new ColorModel("#4B0082", "#4682B4"));
        list.add(new ColorModel("#7B4F7B", "#4169E1"));
        list.add(new ColorModel("#4A1486", "#00BFFF"));
        list.add(new ColorModel("#8A2BE2", "#87CEFA"));
        list.add(new ColorModel("#9400D3", "#00BFFF"));
        list.add(new ColorModel("#9932CC", "#87CEFA"));
        list.add(new ColorModel("#8F00FF", "#4B0082"));
        list.add(new ColorModel("#7D26CD", "#00BFFF"));
        list.add(new ColorModel("#6E00FF", "#87CEFA"));
        list.add(new ColorModel("#5D27F2", "#4682B4"));
        list.add(new ColorModel("#4B0082", "#4169E1"));
        list.add(new ColorModel("#7B4F7B", "#00BFFF"));
        list.add(new ColorModel("#4A1486", "#87CEFA"));
        list.add(new ColorModel("#8A2BE2", "#4682B4"));
        list.add(new ColorModel("#9400D3", "#4169E1"));
        list.add(new ColorModel("#9932CC", "#00BFFF"));
        list.add(new ColorModel("#8F00FF", "#87CEFA"));
        list.add(new ColorModel("#7D26CD", "#4682B4"));
        list.add(new ColorModel("#6E00FF", "#4169E1"));
        list.add(new ColorModel("#5D27F2", "#00BFFF"));
        list.add(new ColorModel("#4B0082", "#87CEFA"));

        list.add(new ColorModel("#7B4F7B", "#4682B4"));
        list.add(new ColorModel("#4A1486", "#4169E1"));
        list.add(new ColorModel("#8A2BE2", "#00BFFF"));
        list.add(new ColorModel("#9400D3", "#87CEFA"));
        list.add(new ColorModel("#9932CC", "#4682B4"));
        list.add(new ColorModel("#8F00FF", "#4169E1"));
        list.add(new ColorModel("#7D26CD", "#00BFFF"));
        list.add(new ColorModel("#6E00FF", "#87CEFA"));
        list.add(new ColorModel("#5D27F2", "#4682B4"));
        list.add(new ColorModel("#8A2BE2", "#1E90FF"));
        list.add(new ColorModel("#6A0DAD", "#7B68EE"));
        list.add(new ColorModel("#4B0082", "#4682B4"));
        list.add(new ColorModel("#7B4F7B", "#4169E1"));
        list.add(new ColorModel("#4A1486", "#00BFFF"));
        list.add(new ColorModel("#8A2BE2", "#87CEFA"));
        list.add(new ColorModel("#9400D3", "#00BFFF"));
        list.add(new ColorModel("#9932CC", "#87CEFA"));
        list.add(new ColorModel("#8F00FF", "#4B0082"));
        list.add(new ColorModel("#7D26CD", "#00BFFF"));
        list.add(new ColorModel("#6E00FF", "#87CEFA"));
        list.add(new ColorModel("#5D27F2", "#4682B4"));
        list.add(new ColorModel("#4B0082", "#4169E1"));
        list.add(new ColorModel("#7B4F7B", "#00BFFF"));
        list.add(new ColorModel("#4A1486", "#87CEFA"));
        list.add(new ColorModel("#8A2BE2", "#4682B4"));
        list.add(new ColorModel("#9400D3", "#4169E1"));
        list.add(new ColorModel("#9932CC", "#00BFFF"));
        list.add(new ColorModel("#8F00FF", "#87CEFA"));
        list.add(new ColorModel("#7D26CD", "#4682B4"));
        list.add(new ColorModel("#6E00FF", "#4169E1"));
        list.add(new ColorModel("#5D27F2", "#00BFFF"));
        list.add(new ColorModel("#4B0082", "#87CEFA"));
        list.add(new ColorModel("#7B4F7B", "#4682B4"));
        list.add(new ColorModel("#4A1486", "#4169E1"));
        list.add(new ColorModel("#8A2BE2", "#00BFFF"));
        list.add(new ColorModel("#9400D3", "#87CEFA"));
        list.add(new ColorModel("#9932CC", "#4682B4"));
        list.add(new ColorModel("#8F00FF", "#4169E1"));
        list.add(new ColorModel("#7D26CD", "#00BFFF"));
        list.add(new ColorModel("#6E00FF", "#87CEFA"));
        list.add(new ColorModel("#5D27F2", "#4682B4"));

        return list;
    }

    /**
     * A fresh list of 50 entries; rows chained in threes or fours end where the group began, so
     * the group closes a loop.
     */
    public static ArrayList<ColorModel> getMoreList() {

        ArrayList<ColorModel> list = new ArrayList<>();
        list.add(new ColorModel("#FF0000", "#FFFF00"));  // Red to Yellow
        list.add(new ColorModel("#FFFF00", "#00FF00"));  // Yellow to Green
        list.add(new ColorModel("#00FF00", "#00FFFF"));  // Green to Cyan
        list.add(new ColorModel("#00FFFF", "#0000FF"));  // Cyan to Blue
        list.add(new ColorModel("#0000FF", "#FF00FF"));  // Blue to Magenta
        list.add(new ColorModel("#FF00FF", "#FF0000"));  // Magenta to Red
        list.add(new ColorModel("#FF4500", "#FFD700"));  // Orange Red to Gold
        list.add(new ColorModel("#FFD700", "#90EE90"));  // Gold to Light Green
        list.add(new ColorModel("#90EE90", "#48D1CC"));  // Light Green to Medium Turquoise
        list.add(new ColorModel("#48D1CC", "#8A2BE2"));  // Medium Turquoise to Blue Violet
        list.add(new ColorModel("#8A2BE2", "#FF69B4"));  // Blue Violet to Hot Pink
        list.add(new ColorModel("#FF69B4", "#FF4500"));  // Hot Pink to Orange Red
        list.add(new ColorModel("#FF1493", "#00FF7F"));  // Deep Pink to Spring Green
        list.add(new ColorModel("#00FF7F", "#20B2AA"));  // Spring Green to Light Sea Green
        list.add(new ColorModel("#20B2AA", "#4682B4"));  // Light Sea Green to Steel Blue
        list.add(new ColorModel("#4682B4", "#483D8B"));  // Steel Blue to Dark Slate Blue
        list.add(new ColorModel("#483D8B", "#FF1493"));  // Dark Slate Blue to Deep Pink
        list.add(new ColorModel("#FF8C00", "#00FFFF"));  // Dark Orange to Cyan
        list.add(new ColorModel("#00FFFF", "#87CEFA"));  // Cyan to Light Sky Blue
        list.add(new ColorModel("#87CEFA", "#6495ED"));  // Light Sky Blue to Cornflower Blue
        list.add(new ColorModel("#6495ED", "#FF8C00"));  // Cornflower Blue to Dark Orange
        list.add(new ColorModel("#FFA07A", "#00FA9A"));  // Light Salmon to Medium Spring Green
        list.add(new ColorModel("#00FA9A", "#4169E1"));  // Medium Spring Green to Royal Blue
        list.add(new ColorModel("#4169E1", "#FF4500"));  // Royal Blue to Orange Red
        list.add(new ColorModel("#FFC0CB", "#00FFFF"));  // Pink to Cyan
        list.add(new ColorModel("#00FFFF", "#8A2BE2"));  // Cyan to Blue Violet
        list.add(new ColorModel("#8A2BE2", "#FF69B4"));  // Blue Violet to Hot Pink
        list.add(new ColorModel("#FF69B4", "#FFC0CB"));  // Hot Pink to Pink
        list.add(new ColorModel("#FFD700", "#008000"));  // Gold to Green
        list.add(new ColorModel("#008000", "#0000CD"));  // Green to Medium Blue
        list.add(new ColorModel("#0000CD", "#9400D3"));  // Medium Blue to Dark Violet
        list.add(new ColorModel("#9400D3", "#FFD700"));  // Dark Violet to Gold
        list.add(new ColorModel("#FF6347", "#40E0D0"));  // Tomato to Turquoise
        list.add(new ColorModel("#40E0D0", "#00008B"));  // Turquoise to Dark Blue
        list.add(new ColorModel("#00008B", "#FF6347"));  // Dark Blue to Tomato
        list.add(new ColorModel("#FFA500", "#00FF00"));  // Orange to Green
        list.add(new ColorModel("#00FF00", "#1E90FF"));  // Green to Blue Dodger
        list.add(new ColorModel("#1E90FF", "#FFA500"));  // Blue Dodger to Orange
        list.add(new ColorModel("#FF4500", "#00FFFF"));  // Orange Red to Cyan
        list.add(new ColorModel("#00FFFF", "#8B0000"));  // Cyan to Dark Red
        list.add(new ColorModel("#8B0000", "#FF4500"));  // Dark Red to Orange Red
        list.add(new ColorModel("#FFD700", "#228B22"));  // Gold to Forest Green
        list.add(new ColorModel("#228B22", "#0000FF"));  // Forest Green to Blue
        list.add(new ColorModel("#0000FF", "#FFD700"));  // Blue to Gold
        list.add(new ColorModel("#FF69B4", "#32CD32"));  // Hot Pink to Lime Green
        list.add(new ColorModel("#32CD32", "#4B0082"));  // Lime Green to Indigo
        list.add(new ColorModel("#4B0082", "#FF69B4"));  // Indigo to Hot Pink
        list.add(new ColorModel("#FF8C00", "#00FA9A"));  // Dark Orange to Medium Spring Green
        list.add(new ColorModel("#00FA9A", "#00BFFF"));  // Medium Spring Green to Deep Sky Blue
        list.add(new ColorModel("#00BFFF", "#FF8C00"));  // Deep Sky Blue to Dark Orange

        return list;
    }

}
