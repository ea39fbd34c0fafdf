/*
 * A single-field holder; city is returned exactly as set and is null until set.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * City of the caller's IP address.
 */
public class IpInfoModel {

    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
