/*
 * Loads the airport list from the flight booking service, stores the origin airports in the
 * booking helper, and picks a default departure port for the current locale. loadAirports resets
 * the booking helper's lists and reinitializes its data, then enqueues an asynchronous request.
 * handleResponse sends non-successful HTTP responses to AirportCallback.onError. Successful ones
 * go through onSuccess, which runs getDefaultAirportCode and putDefaultPort before calling the
 * caller's callback. Chosen ports are kept in a LiveData map keyed by locale code on the shared
 * instance returned by getInstance.
 */
package com.jallenex.mobile.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import api.service.AirportService;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel;
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import com.jallenex.mobile.olss.interfaces.AuthAwareCallback;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AirportUtils {

    private static final String TAG = "AirportUtils";
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AirportUtils airportUtils;
    /**
     * Last-resort code returned when neither the configured default port nor a first-airport city
     * code is available.
     */
    private static final String DEFAULT_HKG_CODE = "HKG";

    /**
     * Locale code to default port; updated through setValue so observers are notified on every
     * putDefaultPort.
     */
    private final MutableLiveData<Map<String, String>> defaultPortByLocale = new MutableLiveData<>();

    /**
     * Callback interface for airport list loading result.
     */
    public interface AirportCallback {
        void onSuccess(BookingPanelAirportListModel airportList, String defaultPort);

        void onError(Throwable throwable);
    }

    /**
     * Static wrapper that forwards to putDefaultPort on the given instance; the request callback
     * passes AirportUtils.this.
     */
    public static void saveDefaultPort(AirportUtils instance, String locale, String defaultPort) {
        instance.putDefaultPort(locale, defaultPort);
    }

    @NonNull
    public static AirportUtils getInstance() {
        if (airportUtils == null) {
            airportUtils = new AirportUtils();
        }
        return airportUtils;
    }


    /**
     * The booking helper's lists are cleared before the request is sent, so they stay empty if the
     * request later fails.
     */
    public void loadAirports(@NonNull Context context, @NonNull AirportCallback callback) {
        BookingHelper.getInstance().clearAirportLists();
        BookingHelper.getInstance().initBookingData(context);

        AuthAwareCallback<BookingPanelAirportListModel> authAwareCallback;
        authAwareCallback = new AuthAwareCallback<BookingPanelAirportListModel>() {
            public void onSuccess(Call<BookingPanelAirportListModel> call, Response<BookingPanelAirportListModel> response) {
                if (response.body() != null) {
                    // The origin list is stored before the caller's callback runs, so the callback
                    // already sees the new airports.
                    BookingHelper.getInstance().setAirportsOriginList(response.body().getAirports());
                    String defaultPort = getDefaultAirportCode(response.body());
                    // Stored under the same locale code that was sent with the request.
                    saveDefaultPort(AirportUtils.this, AppUtils.getLocaleCode(), defaultPort);
                    callback.onSuccess(response.body(), defaultPort);
                }
            }

            @Override
            public void onFailure(Call<BookingPanelAirportListModel> call, Throwable t) {
                Logger.e(TAG, "Failed to get airports: " + t.getMessage());
                callback.onError(t);
            }

            @Override
            public void handleResponse(Call<BookingPanelAirportListModel> call, Response<BookingPanelAirportListModel> response) {
                if (!response.isSuccessful()) {
                    Logger.d("Failed to get airports");
                    // For example, a 500 response reaches the caller as an exception whose message
                    // ends with "HTTP 500".
                    callback.onError(new Exception("Failed to get airports: HTTP " + response.code()));
                } else {
                    onSuccess(call, response);
                }
            }
        };

        RetrofitFactory.createFlightBookingRetrofit()
                .create(AirportService.class)
                .fetchAirports("v2", AppUtils.getLocaleCode())
                .enqueue(authAwareCallback);
    }

    /**
     * Example: if the default departure port is "HKG" and "HKG" is a key, "HKG" is returned. If it
     * is absent, the city code of the first entry in iteration order is returned. A null or empty
     * map, or a null city code, falls through to "HKG".
     */
    public String getDefaultAirportCode(BookingPanelAirportListModel airportList) {
        // Check if default departure port exists in airports list
        Map<String, BookingPanelAirportModel> airports = airportList.getAirports();
        if (airports != null && airports.containsKey(airportList.getDefaultDeparturePort())) {
            return airportList.getDefaultDeparturePort();
        }

        // Fall back to the city code of the first airport in the list
        if (airports != null && !airports.isEmpty()) {
            Map.Entry<String, BookingPanelAirportModel> firstEntry = airports.entrySet().iterator().next();
            if (firstEntry.getValue().getAirportDetails().getCity().getCode() != null) {
                return firstEntry.getValue().getAirportDetails().getCity().getCode();
            }
        }

        return DEFAULT_HKG_CODE;
    }

    /**
     * Updates the current map in place, or a new HashMap when none is set yet, then sets it back.
     * LiveData's setValue must be called on the main thread.
     */
    public final void putDefaultPort(String locale, String defaultPort) {
        Map<String, String> currentDefaultPortByLocale = defaultPortByLocale.getValue();
        if (currentDefaultPortByLocale == null) {
            currentDefaultPortByLocale = new HashMap<>();
        }
        currentDefaultPortByLocale.put(locale, defaultPort);
        defaultPortByLocale.setValue(currentDefaultPortByLocale);
    }
}
