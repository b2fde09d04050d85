package com.zenreria.zdzq.ad;

/**
 * Plain settings of the ad and report parts.
 */
public class AdConfig {
    /**
     * Sent with the report as "isCollect".
     */
    public static boolean isCollect = false;

    /**
     * Where OaidReporter looks up the public IP. It points at this machine unless set.
     */
    public static String ipLookupUrl = "http://127.0.0.1:8080/api/index?ip=&type=0";

    /**
     * The report server's base URL, ending in "/". It points at this machine unless set.
     */
    public static String reportBaseUrl = "http://127.0.0.1:8080/";

    /**
     * Whether the main filing number (R.string.beianhao) is shown rather than beianhao1.
     */
    public static boolean mainBeian = true;

    /**
     * Reads the field on each call, so a later change shows on the next lookup. True selects
     * R.string.beianhao.
     */
    public static boolean useMainBeian() {
        return mainBeian;
    }
}
