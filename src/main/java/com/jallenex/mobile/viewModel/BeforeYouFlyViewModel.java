/*
 * Reads fields for the before-you-fly screen from one flight segment and turns them into display
 * text. Port codes come from the segment's origin-destination pair. Counter and remark texts are
 * looked up through MessageHandler's dynamic messages, with a fallback for remarks. Every getter
 * walks the segment's transport chain, so a missing link in it throws NullPointerException.
 */
package com.jallenex.mobile.viewModel;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SegmentModel;
import com.jallenex.mobile.utils.AppUtils;

import java.util.Locale;

public class BeforeYouFlyViewModel {

    private SegmentModel mSegmentModel;

    public BeforeYouFlyViewModel(SegmentModel segmentModel) {
        mSegmentModel = segmentModel;
    }

    public String getCounterClosingTime2() {
        // Walks segment to transport to before-you-fly to counter closing time, with no null
        // checks at any step.
        return mSegmentModel.getTransport().getBeforeYouFly().getCounterClosingTime().getTime();
    }

    public final String getArrivingPortCode2() {
        return mSegmentModel.getTransport().getOdPair().getArrivingPortCode();
    }

    public String getCheckInCounter() {

        String operatingCarrierCode = mSegmentModel.getTransport().getFlightInfo().getOperatingCarrierCode();
        // The carrier code is upper-cased before comparison, so "cx" and "CX" pick the same
        // message.
        if (operatingCarrierCode.toUpperCase(Locale.getDefault()).equals("CX")) {
            return MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.checkInCounterCx", getDepartingPortCode());
        } else if (operatingCarrierCode.toUpperCase(Locale.getDefault()).equals("KA")) {
            return MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.checkInCounterKa", getDepartingPortCode());
        } else {
            // Any carrier other than the two handled codes gets an empty string, which
            // hasCheckInCounter reports as false.
            return "";
        }
    }

    public final String getDepartingPortCode() {
        return mSegmentModel.getTransport().getOdPair().getDepartingCodePort();
    }

    public String getRemark1() {
        // Tries the route-specific message first, such as key "AAA-BBB" for departing AAA and
        // arriving BBB, then falls back to the departure port alone, "AAA".
        String dynamicKey = (getDepartingPortCode() + "-" + getArrivingPortCode2());
        String message = MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.remark1", dynamicKey);
        if (!AppUtils.isEmptyText(message)) {
            return message;
        } else {
            return MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.remark1", getDepartingPortCode());
        }
    }

    public String getRemark2() {
        String dynamicKey = (getDepartingPortCode() + "-" + getArrivingPortCode2());
        String message = MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.remark2", dynamicKey);
        if (!AppUtils.isEmptyText(message)) {
            return message;
        } else {
            return MessageHandler.getDynamicMessage("mmb.frmBeforeYouFly.remark2", getDepartingPortCode());
        }
    }

    /**
     * True only when the carrier is one of the two handled codes and the looked-up message is not
     * empty.
     */
    public boolean hasCheckInCounter() {
        return !AppUtils.isEmptyText(getCheckInCounter());
    }

    public boolean isHongKongDeparture() {
        // Exact, case-sensitive comparison against the port code.
        return getDepartingPortCode().equals("HKG");
    }
}
