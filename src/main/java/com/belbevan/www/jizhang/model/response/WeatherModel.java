/*
 * Carries two strings with no parsing or checks; either may be null until its setter runs.
 */
package com.belbevan.www.jizhang.model.response;

/**
 * Current weather of a city: a description and a temperature text such as "26℃".
 */
public class WeatherModel {

    private String weather;
    private String temp;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
