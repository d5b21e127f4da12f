/*
 * Derives a flight key for a booking segment by joining a carrier code and a segment number, so
 * "XX" and "123" give "XX123".
 */
package com.jallenex.mobile.olss.helper;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.utils.OlssHelper;

import java.io.Serializable;

public class SegmentKeys implements Serializable {

    private static final long serialVersionUID = -7977076608850389013L;

    private static final String CARRIER_CODE_FORMAT = "%s%s";

    /**
     * The marketing carrier and number are preferred; the operating pair is used only when
     * OlssHelper.isNullOrEmpty holds for either marketing value, and "" is returned when both
     * pairs are incomplete.
     */
    public static String getSegmentKey(BookingSegment segment) {
        if (!OlssHelper.isNullOrEmpty(segment.getMarketCompany()) && !OlssHelper.isNullOrEmpty(segment.getMarketSegmentNo())) {
            return String.format(CARRIER_CODE_FORMAT, segment.getMarketCompany(), segment.getMarketSegmentNo());
        } else if (!OlssHelper.isNullOrEmpty(segment.getOperateCompany()) && !OlssHelper.isNullOrEmpty(segment.getOperateSegmentNo())) {
            return String.format(CARRIER_CODE_FORMAT, segment.getOperateCompany(), segment.getOperateSegmentNo());
        }
        return "";
    }
}
