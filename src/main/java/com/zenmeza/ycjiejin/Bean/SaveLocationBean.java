package com.zenmeza.ycjiejin.Bean;

/**
 * A place the user saved as home or company (stored as JSON in DataUtil): its name, address and
 * coordinates.
 */
public class SaveLocationBean {
    private String name;
    private String address;
    private double lng;
    private double lat;

    public SaveLocationBean(String name, String address, double lng, double lat) {
        this.name = name;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
    }

}
