package com.zenreria.zdzq.entity;

/**
 * A row of data.db's lovemodel table: a love picture template of one category.
 */
public class LoveModel {
    public String title;
    /**
     * The category name, matched by queries such as "type = ?".
     */
    public String type;
    /**
     * The picture's URI, for example file:///android_asset/love/love_0_1.png.
     */
    public String picpaths;
}
