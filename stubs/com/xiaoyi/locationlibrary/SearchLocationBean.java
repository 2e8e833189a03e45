/*
 * Stand-in for the location library (com.xiaoyi.locationlibrary): the places a search found.
 */
package com.xiaoyi.locationlibrary;

public class SearchLocationBean {

    public static class DataBean {
        private String title;
        private String address;
        private int _distance;
        private LocationBean location;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /** Metres from the point the search started from. */
        public int get_distance() {
            return _distance;
        }

        public void set_distance(int distance) {
            this._distance = distance;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public static class LocationBean {
            private double lng;
            private double lat;

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }
    }
}
