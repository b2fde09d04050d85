/*
 * Static helpers: the Wi-Fi IPv4 address as dotted text, a bounded random integer, the beian
 * string resource chosen by AdConfig, and two fixed lists of tags and colour hex strings, each
 * built anew per call so callers may change them.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.ad.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    public static String getLocalIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = String.format("%d.%d.%d.%d",
                (ipAddress & 0xff),
                (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));
        return ip;
    }

    /**
     * min is inclusive and max exclusive, so randomInt(3, 7) returns 3 to 6; max must exceed min,
     * otherwise nextInt throws IllegalArgumentException.
     */
    public static int randomInt(int min,int max){
        Random random = new Random();
        int randomInRange = random.nextInt(max - min) + min;
        return randomInRange;
    }


    public static int getBeianResId() {
        if (AdConfig.useMainBeian()) {
            return R.string.beianhao;
        } else {
            return R.string.beianhao1;
        }
    }

    public static List<String> getOpeningTags() {
        List<String> openingTags = new ArrayList<String>();
        openingTags.add("开场白");
        openingTags.add("搭讪");
        openingTags.add("情话");
        openingTags.add("聊天");
        return openingTags;
    }

    /**
     * Eleven colours in #RRGGBB form, with white first.
     */
    public static List<String> getColorHexes() {
        List<String> colorHexes = new ArrayList<String>();

        colorHexes.add("#ffffff");
        colorHexes.add("#FFC0CB");
        colorHexes.add("#E6E6FA");
        colorHexes.add("#D8BFD8");
        colorHexes.add("#B0C4DE");
        colorHexes.add("#87CEEB");
        colorHexes.add("#87CEFA");
        colorHexes.add("#7FFFD4");
        colorHexes.add("#FFFFE0");
        colorHexes.add("#FFE4B5");
        colorHexes.add("#FFA07A");



        return colorHexes;
    }
}
