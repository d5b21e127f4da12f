/*
 * Wraps one booking for display. The constructor stores the booking, fixes its first segment and
 * records an int type. The day, month, origin, destination, flight number and icon getters all
 * read that first segment. getMultipleFlightCount counts the remaining segments by transport type;
 * it computes the counts once through groupSegmentCount and caches them in mGroupSegmentCount. Two
 * static data-binding adapters, one for an image resource and one for a bottom margin, are
 * declared here as well.
 */
package com.jallenex.mobile.dataModel.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.jallenex.mobile.dataModel.viewBooking.SegmentModelHelper;
import com.jallenex.mobile.dataModel.viewBooking.TransportModelDataHelper;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;
import com.jallenex.mobile.utils.AppCacheUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookingDataModel {
    /**
     * Transport codes compared against the results of getSegmentType; a segment whose code is none
     * of these four is not counted in any group.
     */
    public static final int BOOKING_TYPE_BUS = 0;
    public static final int BOOKING_TYPE_TRAIN = 1;
    public static final int BOOKING_TYPE_PLANE = 2;
    public static final int BOOKING_TYPE_FERRY = 3;
    public static final int TYPE_TRAV_NAV = 0;

    private BookingModel bookingModel;
    private SegmentModel firstSegment;
    /**
     * Set by the constructor and by setType and returned by getType; getMultipleFlightCount
     * ignores it and uses its own parameter instead.
     */
    private int type;

    private static final String KEY_BOOKING_GROUP_PLANE = "key_booking_group_plane";
    private static final String KEY_BOOKING_GROUP_BUS = "key_booking_group_bus";
    private static final String KEY_BOOKING_GROUP_TRAIN = "key_booking_group_train";
    private static final String KEY_BOOKING_GROUP_FERRY = "key_booking_group_ferry";

    /**
     * Filled lazily on the first getMultipleFlightCount call, and it always receives all four
     * group keys, so every lookup in that method finds a value to unbox.
     */
    private Map<String, Integer> mGroupSegmentCount;

    @BindingAdapter("android:src")
    public static void setImageResource(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    /**
     * Casts to MarginLayoutParams, so the view's params must support margins. The other three
     * margins are kept and the float is rounded, so 12.6 becomes 13. Calling setLayoutParams
     * applies the change and requests a new layout.
     */
    @BindingAdapter("android:layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float bottom){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(bottom));
        view.setLayoutParams(layoutParams);
    }

    public BookingDataModel(BookingModel bookingModel, int type){
        this.bookingModel = bookingModel;
        // List.get(0) needs at least one segment; an empty list throws IndexOutOfBoundsException
        // here.
        this.firstSegment = bookingModel.getSegments().get(0);
        this.type = type;
    }

    // Counts segments per transport type, not counting the first segment's own type once
    private Map<String, Integer> groupSegmentCount(){
        int countPlane = 0, countBus = 0, countTrain = 0, countFerry = 0;

        List<SegmentModel> segmentModelList = bookingModel.getSegments();
        int firstSegmentType = this.getSegmentType(segmentModelList.get(0));

        for(SegmentModel segmentModel: bookingModel.getSegments()){
            int segmentType = this.getSegmentType(segmentModel);
            switch(segmentType){
                case BOOKING_TYPE_BUS:
                    countBus++;
                    break;
                case BOOKING_TYPE_TRAIN:
                    countTrain++;
                    break;
                case BOOKING_TYPE_PLANE:
                    countPlane++;
                    break;
                case BOOKING_TYPE_FERRY:
                    countFerry++;
                    break;
            }
        }

        // Example: segments plane, plane, bus give plane 2 and bus 1 from the loop. The first
        // segment is a plane, so plane drops to 1, and the map holds plane 1, bus 1, train 0 and
        // ferry 0.
        switch(firstSegmentType) {
            case BOOKING_TYPE_BUS:
                if (countBus > 0) {
                    countBus--;
                }
                break;
            case BOOKING_TYPE_TRAIN:
                if (countTrain > 0) {
                    countTrain--;
                }
                break;
            case BOOKING_TYPE_PLANE:
                if (countPlane > 0) {
                    countPlane--;
                }
                break;
            case BOOKING_TYPE_FERRY:
                if (countFerry > 0) {
                    countFerry--;
                }
                break;
        }

        Map<String, Integer> groupSegmentCountMap = new HashMap<>();
        groupSegmentCountMap.put(KEY_BOOKING_GROUP_PLANE, countPlane);
        groupSegmentCountMap.put(KEY_BOOKING_GROUP_BUS, countBus);
        groupSegmentCountMap.put(KEY_BOOKING_GROUP_TRAIN, countTrain);
        groupSegmentCountMap.put(KEY_BOOKING_GROUP_FERRY, countFerry);

        return groupSegmentCountMap;
    }

    /**
     * These getters read only the first segment captured at construction; later segments affect
     * nothing except getMultipleFlightCount.
     */
    public String getDay() {
        return SegmentModelHelper.getDay(firstSegment);
    }

    public String getDestination() {
        return firstSegment.getTransport().getOdPair().getArrivingPortCode();
    }

    public String getFlightNumber() {
        return firstSegment.getTransport().getFlightInfo().getFlightNumber();
    }

    public int getMainBookingTypeIcon() {
        return TransportModelDataHelper.getMainBookingTypeIcon(firstSegment.getTransport());
    }

    public String getMonth() {
        return SegmentModelHelper.getMonth(firstSegment);
    }

    public int getMultipleFlightCount(int type) {
        if(null == bookingModel || null == bookingModel.getSegments() || bookingModel.getSegments().size() == 0){
            return 0;
        }

        // The counts are computed on the first call and reused afterwards, so changes to the
        // booking's segments after that call are not reflected.
        if(null == mGroupSegmentCount){
            mGroupSegmentCount = groupSegmentCount();
        }

        // Switches on the parameter, which shadows the type field; any value other than the four
        // transport codes returns 0.
        switch (type){
            case BOOKING_TYPE_PLANE:
                return this.mGroupSegmentCount.get(KEY_BOOKING_GROUP_PLANE);
            case BOOKING_TYPE_BUS:
                return this.mGroupSegmentCount.get(KEY_BOOKING_GROUP_BUS);
            case BOOKING_TYPE_TRAIN:
                return this.mGroupSegmentCount.get(KEY_BOOKING_GROUP_TRAIN);
            case BOOKING_TYPE_FERRY:
                return this.mGroupSegmentCount.get(KEY_BOOKING_GROUP_FERRY);
            default:
                return 0;
        }
    }

    private int getSegmentType(SegmentModel segmentModel) {
        // The transport code comes from the equipment icon of the segment's OD pair, mapped
        // through AppCacheUtils, so segment grouping follows that mapping.
        return AppCacheUtils.getTransportTypeCode(segmentModel.getTransport().getOdPair().getEquipmentIcon());
    }

    public String getOrigin() {
        return firstSegment.getTransport().getOdPair().getDepartingCodePort();
    }

    public String getRecordLocator() {
        return this.bookingModel.getPnr();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
