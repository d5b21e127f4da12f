/*
 * Turns one BookingSegment into bindable fields for a flight segment row. The constructor stores
 * the segment and context and copies the cancelled and protected flags. populateFields then copies
 * display strings from the segment's transport info, origin-destination pair and passengers into
 * live data. The bindable getters compute colours and the transport icon from the segment and
 * those flags on each call, using the stored context to resolve colour and drawable resources.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public class SegmentViewModel extends BaseViewModel {
    public static final String TAG = "e";
    /**
     * Separates the flight date from the marketing flight number in dateAndFlightNum.
     */
    private static final String DIVIDER = " | ";
    private final Context mContext;
    public BookingSegment bookingSegment;
    public MutableLiveData<Boolean> isCancelled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProtected = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasDivider = new MutableLiveData<>();
    public MutableLiveData<String> dateAndFlightNum = new MutableLiveData<>();
    public MutableLiveData<String> status = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowTransportIndicatorInOrigin = new MutableLiveData<>();
    public MutableLiveData<String> departureTime = new MutableLiveData<>();
    public MutableLiveData<String> originCode = new MutableLiveData<>();
    public MutableLiveData<String> originName = new MutableLiveData<>();
    public MutableLiveData<String> originTerminal = new MutableLiveData<>();
    public MutableLiveData<String> duration = new MutableLiveData<>();
    public MutableLiveData<String> stopOverPort = new MutableLiveData<>();
    public MutableLiveData<String> arrivalTime = new MutableLiveData<>();
    public MutableLiveData<String> destinationCode = new MutableLiveData<>();
    public MutableLiveData<String> destinationName = new MutableLiveData<>();
    public MutableLiveData<String> destinationTerminal = new MutableLiveData<>();
    public MutableLiveData<String> arrivalTimeDayDiff = new MutableLiveData<>();
    public MutableLiveData<String> cabinClass = new MutableLiveData<>();
    public MutableLiveData<String> fareClass = new MutableLiveData<>();
    public MutableLiveData<String> aircraftType = new MutableLiveData<>();
    public MutableLiveData<String> operatingCompany = new MutableLiveData<>();

    public SegmentViewModel(int viewType, Context context, BookingSegment bookingSegment, boolean hasDivider) {
        setViewType(viewType);
        mContext = context;
        this.bookingSegment = bookingSegment;
        this.hasDivider.setValue(hasDivider);
        // These flags must be set before any status colour lookup, since getStatusTextColor
        // unboxes them.
        this.isCancelled.setValue(bookingSegment.getIsCancelledByDisruption());
        this.isProtected.setValue(bookingSegment.getIsProtectedFromDisruption());
        // Runs last so the flags and segment are already set. It needs non-null transport info and
        // an origin-destination pair, because it dereferences them without checks.
        populateFields();
    }

    /**
     * The empty check uses the display cabin text, but the colour is chosen from the raw cabin
     * code. F, J, W and Y each get their own background; any other code, or an empty display text,
     * gets light grey.
     */
    @Bindable
    public ColorDrawable getCabinBackground() {
        if (!TextUtils.isEmpty(cabinClass.getValue())) {
            switch (bookingSegment.getTransportInfo().getCabinClass()) {
                case "F":
                    return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_first_bg));
                case "J":
                    return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_business_bg));
                case "W":
                    return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_premium_economy_bg));
                case "Y":
                    return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_economy_bg));
                default:
                    return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_grey_light));
            }
        } else {
            return new ColorDrawable(ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_grey_light));
        }
    }

    /**
     * Mirrors getCabinBackground's checks to pick the text colour, so the two stay paired. For
     * example, code J gives the business background and the business text colour, and unknown
     * codes get light grey.
     */
    @Bindable
    public Integer getCabinTextColor() {
        if (!TextUtils.isEmpty(cabinClass.getValue())) {
            switch (bookingSegment.getTransportInfo().getCabinClass()) {
                case "F":
                    return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_first);
                case "J":
                    return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_business);
                case "W":
                    return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_premium_economy);
                case "Y":
                    return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cabin_class_economy);
                default:
                    return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_grey_light);
            }
        } else {
            return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_grey_light);
        }
    }

    /**
     * Cancelled takes precedence over protected, so a segment flagged both shows red. Neither flag
     * gives dark grey from the uicomponent resources.
     */
    @Bindable
    public Integer getStatusTextColor() {
        if (isCancelled.getValue()) {
            return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_special_red);
        } else if (isProtected.getValue()) {
            return ContextCompat.getColor(mContext, com.jallenex.mobile.olss.R.color.cx_green_secondary);
        } else {
            return ContextCompat.getColor(mContext, R.color.cx_dark_grey);
        }
    }

    /**
     * Maps the transport code to a drawable resource through FlightSegmentUtils and loads it from
     * the context.
     */
    @Bindable
    public Drawable getTransportIcon() {
        return ContextCompat.getDrawable(mContext, FlightSegmentUtils.getGreenTransportIcon(bookingSegment.getTransportInfo().getTransportCode()));
    }

    /**
     * Chooses one fare class label for the segment. It uses the shared passenger label when every
     * non-null passenger agrees, and otherwise falls back to the segment-level display fare class.
     */
    public final void resolveFareClass(BookingSegment segment) {
        List<BookingSegmentPassenger> passengers = segment.getSegmentPassengers();
        if (passengers != null && !passengers.isEmpty()) {
            BookingSegmentPassenger firstPassenger = passengers.get(0);
            // A null first passenger yields an empty reference label, so any non-null passenger
            // with a non-empty label counts as a mismatch.
            String firstFareClass = firstPassenger != null ? firstPassenger.getDisplayBrandNameOrFareClass() : "";

            // Passengers with differing fare classes fall back to the segment's fare class
            for (BookingSegmentPassenger passenger : passengers) {
                // The comparison ignores case and skips null passengers. For example, labels
                // "Flex" and "FLEX" keep "Flex", while "Flex" and "Saver" fall back to the segment
                // value.
                if (passenger != null && !firstFareClass.equalsIgnoreCase(passenger.getDisplayBrandNameOrFareClass())) {
                    fareClass.setValue(segment.getTransportInfo().getDisplayFareClass());
                    return;
                }
            }
            // Every passenger matched, so the first passenger's label is kept in its original
            // case.
            fareClass.setValue(firstFareClass);
        } else {
            // A missing or empty passenger list uses the segment-level fare class directly.
            fareClass.setValue(segment.getTransportInfo().getDisplayFareClass());
        }
    }

    public final void populateFields() {
        // Joins the date, the divider, then the marketing carrier and segment number with no space
        // between the last two, e.g. date + " | " + carrier + number.
        dateAndFlightNum.setValue(bookingSegment.getTransportInfo().getDisplayFlightDate()
                + DIVIDER
                + bookingSegment.getMarketCompany()
                + bookingSegment.getMarketSegmentNo());
        status.setValue(bookingSegment.getDisplayStatus());
        duration.setValue(bookingSegment.getTransportInfo().getDisplayDuration());
        stopOverPort.setValue(bookingSegment.getOdPair().getStopOverPort());
        // The origin transport indicator is hidden only when the segment status is exactly "B"; a
        // null status still shows it.
        isShowTransportIndicatorInOrigin.setValue(!"B".equals(bookingSegment.getStatus()));
        departureTime.setValue(bookingSegment.getTransportInfo().getDisplayDepartureTime());
        originCode.setValue(bookingSegment.getOdPair().getOrigin().getCode());
        originName.setValue(bookingSegment.getOdPair().getOrigin().getDisplayName());
        originTerminal.setValue(bookingSegment.getOdPair().getOrigin().getDisplayTerminal());
        arrivalTime.setValue(bookingSegment.getTransportInfo().getDisplayArrivalTime());
        destinationCode.setValue(bookingSegment.getOdPair().getDestination().getCode());
        destinationName.setValue(bookingSegment.getOdPair().getDestination().getDisplayName());
        destinationTerminal.setValue(bookingSegment.getOdPair().getDestination().getDisplayTerminal());
        arrivalTimeDayDiff.setValue(bookingSegment.getTransportInfo().getDisplayArrivalTimeDayDiff());
        // This display text gates the cabin colour getters: an empty value makes both return light
        // grey whatever the raw code is.
        cabinClass.setValue(bookingSegment.getTransportInfo().getDisplayCabinClass());
        // Resolved in a separate method because it depends on the passenger list as well as
        // transport info.
        resolveFareClass(bookingSegment);
        aircraftType.setValue(bookingSegment.getTransportInfo().getDisplayAircraftType());
        operatingCompany.setValue(bookingSegment.getTransportInfo().getDisplayOperatingCompany());
    }
}
