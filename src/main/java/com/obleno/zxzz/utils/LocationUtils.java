package com.obleno.zxzz.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's city, for a user who has no area yet.
 */
public class LocationUtils {

    /**
     * Stores the city of the last known location under "areaName".
     */
    @SuppressLint("MissingPermission")
    public void getLocation(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            try {
                List<Address> addresses = new Geocoder(activity, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    SPUtils.getInstance().put("areaName", addresses.get(0).getLocality());
                }
            } catch (IOException ignored) {
                // no geocoder on this device
            }
            return;
        }
    }
}
