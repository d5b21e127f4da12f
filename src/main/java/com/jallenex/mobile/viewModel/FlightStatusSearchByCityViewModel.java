/*
 * Holds the bound form state for a flight-status search by departure and arrival city: airport
 * codes, display texts, a date, a ready flag, title visibilities and localized title/hint maps.
 * Two property callbacks keep each title's visibility tied to whether its display text is empty.
 * The click handlers hand control to the owning fragment to open a city picker.
 * fillDepartureFromLocation prefills the departure: getNearestAirportCode takes the device's last
 * known location and the cached schedule map, and findNearestAirportCode picks the closest airport
 * by straight-line distance.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableMap;

import com.jallenex.mobile.fragment.FlightStatusSearchByCityFragment;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.LocationHelper;

import java.util.Map;

import app.travel.model.MetadataAirportDetailModel;

public class FlightStatusSearchByCityViewModel {
    public ObservableField<String> departureAirportCode = new ObservableField<>();
    public ObservableField<String> departingFrom = new ObservableField<>();
    public ObservableField<String> arrivalAirportCode = new ObservableField<>();
    public ObservableField<String> arrivingAt = new ObservableField<>();
    public ObservableField<String> selectedDate = new ObservableField<>();
    public ObservableField<Boolean> isReady = new ObservableField<>();
    /**
     * Driven by the callbacks registered in the constructor: GONE while the matching display text
     * is empty or null, VISIBLE otherwise.
     */
    public ObservableInt departureTitleVisibility = new ObservableInt();
    public ObservableInt arrivalTitleVisibility = new ObservableInt();
    /**
     * Each map ends up with a "title" and a "hint" entry, both filled from localized messages in
     * the constructor.
     */
    public ObservableMap<String, String> departureMap = new ObservableArrayMap<>();
    public ObservableMap<String, String> arrivalMap = new ObservableArrayMap<>();

    public String titleMessage;
    public String timetableDescription;
    public String radioDeparture;
    public String radioArrival;
    private final int RADIO_DEPARTING = 0;
    private final int RADIO_ARRIVING = 1;

    FlightStatusSearchByCityFragment fragment;

    public FlightStatusSearchByCityViewModel(FlightStatusSearchByCityFragment fragment) {
        super();

        this.fragment = fragment;
        // The text fields start as empty strings rather than null, so bindings and the emptiness
        // checks in the callbacks see a defined value.
        departureAirportCode.set("");
        departingFrom.set("");

        arrivalAirportCode.set("");
        arrivingAt.set("");
        selectedDate.set("");

        isReady.set(false);
        departureTitleVisibility.set(View.GONE);
        arrivalTitleVisibility.set(View.GONE);

        // Keeps the departure title in step with the departure text: setting departingFrom to
        // "City (ABC)" makes it VISIBLE, and setting it back to "" hides it again.
        departingFrom.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (observable == departingFrom) {
                    if (TextUtils.isEmpty(departingFrom.get())) {
                        departureTitleVisibility.set(View.GONE);
                    } else {
                        departureTitleVisibility.set(View.VISIBLE);
                    }
                }
            }
        });

        arrivingAt.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (observable == arrivingAt) {
                    if (TextUtils.isEmpty(arrivingAt.get())) {
                        arrivalTitleVisibility.set(View.GONE);
                    } else {
                        arrivalTitleVisibility.set(View.VISIBLE);
                    }
                }
            }
        });

        titleMessage = MessageHandler.getString("flightstatus.frmFlightStatusSearch.formDescription");
        // The trip-type selector is an indexed message; index 0 gives the departing label and
        // index 1 the arriving one.
        radioDeparture = MessageHandler.getStringAt("flightstatus.frmFlightStatusSearch.tripTypeSelector", RADIO_DEPARTING);
        radioArrival = MessageHandler.getStringAt("flightstatus.frmFlightStatusSearch.tripTypeSelector", RADIO_ARRIVING);
        timetableDescription = MessageHandler.getString("flightstatus.frmFlightStatusSearch.notesDetails");

        departureMap = new ObservableArrayMap<>();
        departureMap.put("title", MessageHandler.getString("flightstatus.frmFlightStatusSearch.from"));
        departureMap.put("hint", MessageHandler.getString("flightstatus.frmFlightStatusSearch.fromDefaultText"));

        arrivalMap = new ObservableArrayMap<>();
        arrivalMap.put("title", MessageHandler.getString("flightstatus.frmFlightStatusSearch.to"));
        arrivalMap.put("hint", MessageHandler.getString("flightstatus.frmFlightStatusSearch.toDefaultText"));
    }

    /**
     * find nearest airport
     */
    public static String findNearestAirportCode(Location location, Map<String, MetadataAirportDetailModel> airportMap) {
        // Linear scan that keeps the entry with the smallest straight-line distance in metres. -1
        // marks that no candidate has been seen yet, since distanceTo never returns a negative
        // value.
        String nearestAirportCode = null;
        double distance = -1;
        for (Map.Entry<String, MetadataAirportDetailModel> entry : airportMap.entrySet()) {
            MetadataAirportDetailModel airport = entry.getValue();
            // Entries without airport data are skipped, as are entries with an empty latitude or
            // longitude. A non-numeric coordinate makes parseDouble throw, and nothing here
            // catches it.
            if (airport.getAirport() == null) {
                continue;
            }
            String latStr = airport.getAirport().getLatitude();
            String lngStr = airport.getAirport().getLongitude();
            if (airport.getAirport() != null &&
                    !TextUtils.isEmpty(latStr) &&
                    !TextUtils.isEmpty(lngStr)) {
                // The provider string plays no part here; this Location only holds coordinates for
                // distanceTo.
                Location airportLocation = new Location("");
                airportLocation.setLatitude(Double.parseDouble(latStr));
                airportLocation.setLongitude(Double.parseDouble(lngStr));
                double tempDistance = location.distanceTo(airportLocation);
                // The strict comparison keeps the first entry seen on a tie. For example,
                // distances of 5200, 3100 and 3100 give the code of the second entry.
                if (distance == -1 || tempDistance < distance) {
                    nearestAirportCode = entry.getKey();
                    distance = tempDistance;
                }
            }
        }
        // Null when the map is empty or no entry has usable coordinates.
        return nearestAirportCode;
    }

    /**
     * Returns null when the cached schedule map is missing or empty, or when no last known
     * location is available; otherwise it delegates to the static scan.
     */
    public final String getNearestAirportCode(Context context) {
        String nearestAirportCode = null;
        Map<String, MetadataAirportDetailModel> airportMap = AppCacheUtils.getCachedScheduleMap();
        if (airportMap != null && airportMap.size() > 0) {
            LocationHelper locationHelper = LocationHelper.getInstance(context);
            Location location = locationHelper.getLastLocation();
            if (location != null) {
                nearestAirportCode = findNearestAirportCode(location, airportMap);
            }
        }
        return nearestAirportCode;
    }

    public void onDepartureClicked(View view) {
        fragment.openDepartureCitySelection();
    }

    public void onArrivalClicked(View view) {
        fragment.openArrivalCitySelection();
    }


    /**
     * fill initial departure city from location
     */
    public void fillDepartureFromLocation(Context context, TextView cityNameBtn) {
        // The code is looked up again in the cached map to get its city, and nothing changes when
        // no code is found or the entry has no city. Setting departingFrom to "City (CODE)" also
        // fires its callback, which shows the departure title.
        String nearestAirportCode = getNearestAirportCode(context);
        if (nearestAirportCode != null) {
            MetadataAirportDetailModel item = AppCacheUtils.getCachedScheduleMap().get(nearestAirportCode);
            if (item != null && item.getCity() != null) {
                departureAirportCode.set(nearestAirportCode);
                departingFrom.set(String.format("%s (%s)", item.getCity().getName(), nearestAirportCode));
            }
        }
    }
}
