/*
 * Obtains a single location fix from the Android LocationManager and keeps it for callers.
 * startLocationUpdates registers this object as the listener when a location permission is
 * granted. onLocationChanged stores the first newer fix and unregisters. getLastLocation returns
 * null until a fix arrives. getInstance keeps one shared instance, which holds the caller's
 * context only weakly.
 */
package com.jallenex.mobile.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * location helper
 */
public class LocationHelper implements LocationListener {

   private static final String TAG = "p";

   private static LocationHelper instance;
   private Location lastLocation;
   private WeakReference<Context> mContextRef;
   private LocationManager locationManager;

   /**
    * The manager comes from the application context; the weakly held context is used only for
    * permission checks.
    */
   public LocationHelper(Context context) {
      this.mContextRef = new WeakReference<>(context);
      locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
   }

   /**
    * Returns the shared instance, updating its context reference when a context is given.
    */
   public static LocationHelper getInstance(Context context) {
      // Returns null when no instance exists and the context is null. A non-null context replaces
      // the weak reference on an existing instance.
      if (instance == null && context != null) {
         instance = new LocationHelper(context);
      } else if (context != null) {
         instance.mContextRef = new WeakReference<>(context);
      }
      return LocationHelper.instance;
   }

   public Location getLastLocation() {
      return lastLocation;
   }

   public final boolean isGpsEnabled() {
      return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
   }

   public final boolean isNetworkEnabled() {
      return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
   }

   public void stopLocationUpdates() {
      locationManager.removeUpdates(this);
   }

   public void startLocationUpdates() {
      Context context = mContextRef.get();

      // Needs a live context and either the fine or the coarse permission; otherwise nothing is
      // requested. The network provider is preferred over GPS, and both thresholds are 0, so every
      // update is delivered.
      if (context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
              ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
         if (isNetworkEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
         } else if (isGpsEnabled()) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
         }
      }
   }

   @Override
   public void onLocationChanged(Location location) {

      // Keeps only a fix newer than the stored one, and accepting it stops updates.
      if (lastLocation == null || location.getTime() > lastLocation.getTime()) {
         lastLocation = location;
         locationManager.removeUpdates(this);
      }
   }

   @Override
   public void onStatusChanged(String provider, int status, Bundle extras) {
   }

   @Override
   public void onProviderEnabled(String provider) {
   }

   @Override
   public void onProviderDisabled(String provider) {
      // Disabling any one provider unregisters this listener from all providers.
      locationManager.removeUpdates(this);
      Logger.t(TAG).d("location update remove");
   }
}
