package com.zenreria.zdzq.entity;

/**
 * The IP-lookup answer, read by Gson.
 */
public class IpInfo {
    /**
     * Gson fills this from the JSON field "ip"; it stays null when that field is absent.
     */
    private String ip;

    public String getIp() {
        return ip;
    }
}
