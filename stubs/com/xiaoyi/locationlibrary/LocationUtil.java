/*
 * Stand-in for the location library (com.xiaoyi.locationlibrary): the present place from Android's
 * LocationManager (last known fix of any provider) and a place search by name with Android's
 * Geocoder, answered on a worker thread.
 */
package com.xiaoyi.locationlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationUtil {
    private static Context sContext;

    public interface OnLocationListener {
        void result(boolean isSuccess, String errStr, NowLocationBean nowLocationBean);
    }

    public interface OnLocationSearchListener {
        void result(boolean isSuccess, String errStr, List<SearchLocationBean.DataBean> list);
    }

    @SuppressLint("MissingPermission")
    public static void getLocation(Context context, final OnLocationListener listener) {
        sContext = context.getApplicationContext();
        final LocationManager manager = (LocationManager) sContext.getSystemService(Context.LOCATION_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Location best = null;
                try {
                    for (String provider : manager.getProviders(true)) {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    }
                } catch (SecurityException e) {
                    listener.result(false, "no location permission", null);
                    return;
                }
                if (best == null) {
                    listener.result(false, "no location fix", null);
                    return;
                }
                listener.result(true, "", new NowLocationBean(addressOf(best.getLatitude(), best.getLongitude()),
                        best.getLongitude(), best.getLatitude()));
            }
        }).start();
    }

    public static void searchLocation(final String keyword, final double lng, final double lat, final OnLocationSearchListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sContext == null || !Geocoder.isPresent()) {
                    listener.result(false, "no geocoder", null);
                    return;
                }
                try {
                    List<SearchLocationBean.DataBean> list = new ArrayList<>();
                    for (Address address : new Geocoder(sContext, Locale.getDefault()).getFromLocationName(keyword, 10)) {
                        SearchLocationBean.DataBean bean = new SearchLocationBean.DataBean();
                        bean.setTitle(address.getFeatureName() != null ? address.getFeatureName() : keyword);
                        bean.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
                        SearchLocationBean.DataBean.LocationBean point = new SearchLocationBean.DataBean.LocationBean();
                        point.setLng(address.getLongitude());
                        point.setLat(address.getLatitude());
                        bean.setLocation(point);
                        float[] metres = new float[1];
                        Location.distanceBetween(lat, lng, address.getLatitude(), address.getLongitude(), metres);
                        bean.set_distance((int) metres[0]);
                        list.add(bean);
                    }
                    listener.result(true, "", list);
                } catch (Exception e) {
                    listener.result(false, String.valueOf(e.getMessage()), null);
                }
            }
        }).start();
    }

    private static String addressOf(double lat, double lng) {
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(sContext, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                    return list.get(0).getAddressLine(0);
                }
            }
        } catch (Exception ignored) {
            // no address for this point: the coordinates stand for it
        }
        return String.format(Locale.US, "%.6f,%.6f", lat, lng);
    }
}
