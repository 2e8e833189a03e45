/*
 * Stand-in for the location library (com.xiaoyi.locationlibrary): the phone's present place.
 */
package com.xiaoyi.locationlibrary;

public class NowLocationBean {
    private String address;
    private double longitude;
    private double latitude;

    public NowLocationBean(String address, double longitude, double latitude) {
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
