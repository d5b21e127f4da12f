/*
 * Holds a booking's segments, its group, staff and express-eligibility flags, and promotion banner
 * data, and derives booking-wide values from the segments. References come from the first segment.
 * combinePromotionBannerData attaches filtered reminders to each segment whose enquiry ID matches
 * a banner entry. equals, hashCode and toString use only segments and isGroupBooking.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookingModel implements Serializable {
    private static final long serialVersionUID = -8917326651962047181L;

    private boolean isGroupBooking;
    private List<SegmentModel> segments;
    private List<BookingReminderResponseModel> promotionBannerData;
    private boolean staffBooking;
    private boolean occiExpressEligible;

    /**
     * Reads from the first segment, so segments must be non-empty and that segment's transport and
     * booking detail must be non-null, or this throws. getPnr follows the same rule.
     */
    public String getEncryptedPnr() {
        return this.segments.get(0).getTransport().getBookingDetail().getEncryptedReference();
    }

    public boolean getIsGroupBooking() {
        return isGroupBooking;
    }

    public String getPnr() {
        return this.segments.get(0).getTransport().getBookingDetail().getReference();
    }

    public List<BookingReminderResponseModel> getPromotionBannerData() {
        return promotionBannerData;
    }

    /**
     * Returns "0" when segments is null or empty, or when segmentIndex is not below the size.
     * Example: with two segments, index 1 reads the second segment's journey ID, while index 2
     * gives "0".
     */
    public String getSegmentJourneyID(int segmentIndex){
        if(getSegments() != null && !getSegments().isEmpty() && segmentIndex < getSegments().size()){
            return getSegments().get(segmentIndex).getTransport().getJourneyID();
        }
        return "0";
    }

    public int getSegmentSize() {
        return segments.size();
    }

    public List<SegmentModel> getSegments() {
        return segments;
    }
    public boolean isStaffBooking() {
        return staffBooking;
    }
    public void setStaffBooking(boolean staffBooking) {
        this.staffBooking = staffBooking;
    }

    public void setGroupBooking(boolean groupBooking) {
        isGroupBooking = groupBooking;
    }

    /**
     * Stores the list even when it is null, but only touches segments when it is non-null. A
     * segment takes the reminders of every banner entry whose enquiry ID equals its own, so with
     * duplicate IDs the last match wins. Segments with no match keep their current list. Banner
     * enquiry IDs must be non-null.
     */
    public void combinePromotionBannerData(List<BookingReminderResponseModel> promotionBannerData) {
        this.promotionBannerData = promotionBannerData;
        if (promotionBannerData != null) {
            for (SegmentModel segmentModel : this.segments) {
                String segmentEnquiryId = segmentModel.getEnquiry().getEnquiryID();
                for (BookingReminderResponseModel model : promotionBannerData
                ) {
                    if (model.getEnquiryID().equals(segmentEnquiryId)) {
                        // The filter edits the banner entry's own reminder list in place, so
                        // promotionBannerData also holds the filtered reminders afterwards.
                        segmentModel.setReminderModelList(filterUselessReminders(model.getReminders()));
                    }
                }
            }
        }
    }

    public boolean isOcciExpressEligible() {
        return occiExpressEligible;
    }

    public void setOcciExpressEligible(boolean occiExpressEligible) {
        this.occiExpressEligible = occiExpressEligible;
    }

    public void setSegments(List<SegmentModel> segments) {
        this.segments = segments;
    }

    // Removes reminders that have none of the no-image, small-image or big-image flags set.
    private List<ReminderModel> filterUselessReminders(List<ReminderModel> reminderModels) {
        // Collects the reminders first and removes them afterwards, because removing inside the
        // for-each loop would throw ConcurrentModificationException. Example: [no-image, none set,
        // big-image] becomes [no-image, big-image]. The list must support removal.
        List<ReminderModel> removeItem = new ArrayList<>();
        for (ReminderModel model : reminderModels) {
            if (!model.isNoImg() && !model.isSmallImg() && !model.isBigImg()) {
                removeItem.add(model);
            }
        }
        reminderModels.removeAll(removeItem);
        return reminderModels;
    }

    @NonNull
    @Override
    public String toString() {
        return "BookingModel{" +
                "segments=" + segments +
                ", isGroupBooking=" + isGroupBooking +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookingModel that = (BookingModel) o;
        if (isGroupBooking != that.isGroupBooking) return false;
        return Objects.equals(segments, that.segments);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: 31 times the segments hash, plus 1 for a group booking. Null
        // segments hash as 0.
        int result = segments != null ? segments.hashCode() : 0;
        result = 31 * result + (isGroupBooking ? 1 : 0);
        return result;
    }
}
