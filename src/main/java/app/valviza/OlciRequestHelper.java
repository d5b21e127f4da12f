package app.valviza;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jallenex.mobile.olss.InfantPassengerInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.CabinClassPreference;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciPassengerRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.WifiEntitlement;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssSeatChangeRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatChangePaxSeatDetail;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat;
import com.jallenex.mobile.olss.olci.viewModels.CodeSelectionViewModel;
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.google.gson.Gson;

import app.checkin.PassengerItemModel;
import app.valviza.payload.SegmentListPayload;
import app.session.PassengerBookingManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Helper class for building OLCI request models.
 * <p>
 * This utility class constructs the request objects for:
 * <ul>
 *   <li>Acceptance</li>
 *   <li>Seat changes</li>
 *   <li>Passenger requests</li>
 *   <li>Cabin preferences</li>
 * </ul>
 * <p>
 * It also reads and writes the cached flight segment JSON in the default SharedPreferences.
 */
public class OlciRequestHelper {

    public static final String TAG_JOURNEY_ID = "TAG_JOURNEY_ID";
    public static final String TAG_OLCI_FLIGHT_SEGMENT = "TAG_OLCI_FLIGHT_SEGMENT";
    public static final String DEFAULT_CABIN_CLASS = "Y";

    /**
     * Builds an acceptance request model.
     * <p>
     * This request includes:
     * <ul>
     *   <li>Current journey ID</li>
     *   <li>Selected passenger IDs from {@link PassengerBookingManager#getPickPassengers()}</li>
     *   <li>WiFi entitlement information for the selected passengers</li>
     *   <li>Cabin class preferences if applicable</li>
     * </ul>
     *
     * @return an {@link OlssAcceptanceRequestModel} with all necessary acceptance data
     */
    public static OlssAcceptanceRequestModel buildAcceptanceRequest() {
        OlssAcceptanceRequestModel olssRequestData = new OlssAcceptanceRequestModel();
        olssRequestData.setJourneyId(PassengerBookingManager.getInstance().getJourneyId3());
        // Passenger IDs are the keys of the pick-passengers map, in that map's order.
        olssRequestData.setPassengerIds(new ArrayList<>(PassengerBookingManager.getInstance().getPickPassengers().keySet()));
        olssRequestData.setWifiEntitlement(buildWifiEntitlements());
        olssRequestData.setCabinClassPreferenceSelectingResultList(buildCabinClassPreferences());
        return olssRequestData;
    }

    /**
     * Builds cabin class preferences for eligible passengers.
     * <p>
     * This method checks if cabin class preferences are eligible via
     * {@link PassengerBookingManager#isCabinClassPreferenceEligible()} and, if so,
     * creates preference entries for all selected passengers that have cabin preferences set.
     *
     * @return a list of {@link CabinClassPreference} objects, or empty list if not eligible
     */
    public static List<CabinClassPreference> buildCabinClassPreferences() {
        PassengerBookingManager manager = PassengerBookingManager.getInstance();
        if (!manager.isCabinClassPreferenceEligible()) return new ArrayList<>();
        return manager.getPickPassengers().values().stream()
                .flatMap(Collection::stream).filter(item -> item.getCabinPreference() != null).map(item -> {
                    CabinClassPreference preference = new CabinClassPreference();
                    preference.setPassengerId(item.getPassengerId());
                    preference.setSelectingCabinClassPreference(item.getCabinPreference().getCabinClass());
                    return preference;
                }).collect(Collectors.toList());
    }

    /**
     * Builds WiFi entitlement data for the selected passengers.
     * <p>
     * WiFi entitlements are created by processing the booking segments of the current journey and
     * extracting information from segment passengers whose IDs match the selected passengers.
     * <p>
     * Each {@link WifiEntitlement} includes:
     * <ul>
     *   <li>Operating cabin class from the segment</li>
     *   <li>Segment ID</li>
     *   <li>Passenger ID</li>
     *   <li>Member tier code</li>
     * </ul>
     *
     * @return a list of {@link WifiEntitlement} objects, or empty list if no booking data available
     */
    public static List<WifiEntitlement> buildWifiEntitlements() {
        PassengerBookingManager manager = PassengerBookingManager.getInstance();
        MmbBookingModel bookingModel = manager.getDisplayBookingModel();
        // Missing booking data or segments give an empty list rather than null.
        if (bookingModel == null || bookingModel.getSegments() == null) return new ArrayList<>();
        // The key set is a live view, so later changes to the pick map would show up during the
        // stream.
        Set<String> pickPassengerIds = manager.getPickPassengers().keySet();
        return bookingModel.getSegments().stream()
                .filter(segment -> Objects.equals(segment.getJourneyId(), manager.getJourneyId3()))
                .flatMap(segment -> Optional.ofNullable(segment.getSegmentPassengers()).map(Collection::stream).orElseGet(Stream::empty)
                        .filter(passenger -> pickPassengerIds.contains(passenger.getPassengerId()))
                        .map(passenger -> {
                            WifiEntitlement entitlement = new WifiEntitlement();
                            // A missing transport info gives an empty cabin class.
                            entitlement.setOperatingCabinClass(Optional.ofNullable(segment.getTransportInfo()).map(BookingTransportation::getCabinClass).orElse(""));
                            entitlement.setSegmentId(passenger.getSegmentId());
                            entitlement.setPassengerId(passenger.getPassengerId());
                            entitlement.setMemberTier(passenger.getTierCode());
                            return entitlement;
                        })).collect(Collectors.toList());
    }

    /**
     * Loads flight segment data from SharedPreferences.
     * <p>
     * This method retrieves the cached flight segment JSON and deserializes it
     * into a list of {@link PassengerItemModel} objects using Gson.
     *
     * @param context the context for accessing SharedPreferences
     * @return a list of {@link PassengerItemModel} objects representing flight segments
     */
    public static List<PassengerItemModel> loadFlightSegments(final Context context) {
        String data = getFlightSegmentJson(context);
        // Gson returns null for an empty string, so with no saved data an empty list is
        // returned.
        SegmentListPayload segmentListPayload = new Gson().fromJson(data, SegmentListPayload.class);
        if (segmentListPayload == null) return new ArrayList<>();
        return segmentListPayload.getSegments();
    }

    /**
     * Retrieves the cached flight segment JSON from SharedPreferences.
     * <p>
     * Returns the stored flight segment data as a JSON string, or an empty
     * string if no data has been cached.
     *
     * @param context the context for accessing SharedPreferences
     * @return the flight segment JSON string, or empty string if not found
     */
    public static String getFlightSegmentJson(final Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(TAG_OLCI_FLIGHT_SEGMENT, "");
    }

    /**
     * Builds a seat change request with seat selections and seat preferences.
     * <p>
     * This method creates a seat change request by:
     * <ul>
     *   <li>Converting passenger seats to request details</li>
     *   <li>Converting selected seat preference codes to request details</li>
     *   <li>Setting journey and segment identifiers</li>
     * </ul>
     * <p>
     * Both {@code passengerSeats} and {@code codeSelections} can be null. If neither
     * yields any detail, a request with only route information will be returned.
     *
     * @param rloc           the record locator for the booking
     * @param journeyId      the unique journey identifier
     * @param segmentId      the flight segment identifier
     * @param passengerSeats map of selected seats (can be null)
     * @param codeSelections map of passenger IDs to their selected seat preference codes (can be null)
     * @return an {@link OlssSeatChangeRequestModel} with all seat and preference data
     */
    public static OlssSeatChangeRequestModel buildSeatChangeRequest(
            String rloc,
            String journeyId,
            String segmentId,
            Map<String, PassengerSeat> passengerSeats,
            Map<String, CodeSelectionViewModel> codeSelections) {

        OlssSeatChangeRequestModel requestModel = new OlssSeatChangeRequestModel();

        // Set route information
        requestModel.setJourneyId(journeyId);
        requestModel.setSegmentId(segmentId);
        requestModel.setRloc(rloc);

        // Build passenger seat details list
        List<SeatChangePaxSeatDetail> paxSeatDetails = new ArrayList<>();

        // Process passenger seat selections
        if (passengerSeats != null) {
            for (Map.Entry<String, PassengerSeat> entry : passengerSeats.entrySet()) {
                PassengerSeat seat = entry.getValue();
                SeatChangePaxSeatDetail paxSeatDetail = new SeatChangePaxSeatDetail();

                // A null seat is skipped, and no detail is added for it.
                if (seat != null) {
                    paxSeatDetail.setPassengerId(seat.getPassengerId());
                    paxSeatDetail.setSeatNo(seat.getSeatNo());
                    paxSeatDetail.setExitSeat(seat.isExitRow());
                    paxSeatDetail.setExlSeat(seat.isExtraLegroom());
                    paxSeatDetails.add(paxSeatDetail);
                }
            }
        }

        // Process seat preference selections
        if (codeSelections != null) {
            for (Map.Entry<String, CodeSelectionViewModel> entry : codeSelections.entrySet()) {
                CodeSelectionViewModel selection = entry.getValue();
                SeatChangePaxSeatDetail paxSeatDetail = new SeatChangePaxSeatDetail();

                if (selection != null) {
                    // The passenger ID comes from the map key here but from the seat object above,
                    // so the same passenger can appear twice.
                    paxSeatDetail.setPassengerId(entry.getKey());
                    // mSelectedCode is a holder, and a null selection stays null in the request.
                    paxSeatDetail.setMibeNia(selection.mSelectedCode.get());
                    paxSeatDetails.add(paxSeatDetail);
                }
            }
        }

        // Only set pax details if we have data
        if (!paxSeatDetails.isEmpty()) {
            // When there are no details the list is left unset rather than set empty.
            requestModel.setPaxSeatDetails(paxSeatDetails);
        }

        return requestModel;
    }

    /**
     * Builds a passenger request for the given journey.
     * <p>
     * Collects the customer ID of each passenger and, where present, the infant ID.
     *
     * @param journeyId the unique journey identifier
     * @param passengers map of passenger unique IDs to {@link InfantPassengerInfo} objects
     * @return a {@link OlciPassengerRequestModel} with passenger IDs for the request
     */
    public static OlciPassengerRequestModel buildPassengerRequest(
            String journeyId,
            Map<String, InfantPassengerInfo> passengers) {

        // Extract all passenger and infant IDs from the passenger map
        ArrayList<String> passengerIds = new ArrayList<>();
        // passengers must not be null, and neither may any of its values.
        for (Map.Entry<String, InfantPassengerInfo> entry : passengers.entrySet()) {
            InfantPassengerInfo passenger = entry.getValue();
            passengerIds.add(passenger.getUniqueCustomerId());

            // The infant ID follows its adult, which keeps the list ordered as adult and infant
            // pairs.
            if (!OlssHelper.isNullOrEmpty(passenger.getInfantId())) {
                passengerIds.add(passenger.getInfantId());
            }
        }

        OlciPassengerRequestModel requestModel = new OlciPassengerRequestModel();
        requestModel.setJourneyId(journeyId);
        requestModel.setPassengerIds(passengerIds);
        return requestModel;
    }

    /**
     * Resolves the display name for a passenger based on their unique ID.
     * <p>
     * Attempts to retrieve the passenger's assigned index from cached preferences.
     * If not found, generates a default label in the format "P1", "P2", etc.
     *
     * @param context the context for accessing SharedPreferences
     * @param passengerAuthUniqueId the unique passenger identifier
     * @param passengerIndex the zero-based index to use for default naming
     * @return the passenger's display name (either retrieved or generated)
     */
    public static String getPassengerDisplayName(
            Context context,
            String passengerAuthUniqueId,
            int passengerIndex) {

        // A stored index takes priority over the generated label.
        Map<String, InfantPassengerInfo> passengerIndexMap =
                OlciPreferenceUtils.getPassengerIndexMap(context);

        // Try to get the passenger's assigned index
        if (passengerIndexMap != null) {
            InfantPassengerInfo passengerInfo = passengerIndexMap.get(passengerAuthUniqueId);
            if (passengerInfo != null) {
                String passengerIndexStr = passengerInfo.getPassengerIndex();
                if (passengerIndexStr != null) {
                    return passengerIndexStr;
                }
            }
        }

        // Generate default label if index not found
        return String.format(Locale.ROOT, "%s%d",
                "P",
                Integer.valueOf(passengerIndex + 1));
    }

    /**
     * Passes the journey ID to {@link OlciPreferenceUtils#saveJourneyId}.
     *
     * @param context the context for accessing SharedPreferences
     * @param journeyId the unique journey identifier
     */
    public static void resetPassengers(final Context context, String journeyId) {
        // Only the journey ID is saved; the passengers themselves are not touched here.
        OlciPreferenceUtils.saveJourneyId(context, journeyId);
    }

    /**
     * Saves flight segment data to SharedPreferences.
     * <p>
     * Caches the flight segment JSON string for later retrieval.
     *
     * @param context the context for accessing SharedPreferences
     * @param json the JSON string containing flight segment data
     */
    public static void saveFlightSegmentJson(final Context context, String json) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TAG_OLCI_FLIGHT_SEGMENT, json);
        // apply writes asynchronously; a read in the same process still sees the new value.
        editor.apply();
    }
}
