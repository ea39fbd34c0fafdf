/*
 * Holds two strings from an IP lookup, ip and city, stored and returned unchanged; IpInfoModel
 * holds the city alone.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * The caller's IP address and its city.
 */
public class Test1Model {

    private String ip;
    private String city;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
