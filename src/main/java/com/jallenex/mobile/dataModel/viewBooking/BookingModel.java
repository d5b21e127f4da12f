/*
 * Models a viewed booking as a list of SegmentModel entries, plus group and staff flags and
 * promotion banner data. combinePromotionBannerData stores the banner list and copies each
 * banner's filtered reminders onto the segment whose enquiry ID matches, so setSegments must run
 * before it. getPnr and getEncryptedPnr read the reference from the first segment. equals and
 * hashCode use only the segment list and the group flag.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingReminderResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ReminderModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookingModel implements Serializable {
    private boolean isGroupBooking;
    private List<SegmentModel> segments;
    private List<BookingReminderResponseModel> promotionBannerData;
    private boolean staffBooking;

    public List<SegmentModel> getSegments() {
        return segments;
    }

    public void setSegments(List<SegmentModel> segments) {
        this.segments = segments;
    }


    public boolean isGroupBooking() {
        return isGroupBooking;
    }

    public void setGroupBooking(boolean groupBooking) {
        isGroupBooking = groupBooking;
    }


    /**
     * Segments must be set first; with a null list this call throws NullPointerException.
     */
    public int getSegmentSize() {
        return segments.size();
    }

    public List<BookingReminderResponseModel> getPromotionBannerData() {
        return promotionBannerData;
    }

    /**
     * Banners are matched to segments by equal enquiry ID. If several banner entries match one
     * segment, the last one wins, because each match overwrites that segment's reminder list. A
     * segment with no match keeps whatever list it already had.
     */
    public void combinePromotionBannerData(List<BookingReminderResponseModel> promotionBannerData) {
        this.promotionBannerData = promotionBannerData;
        if (promotionBannerData != null) {
            for (int i = 0; i < segments.size(); i++) {
                String enquiryID = segments.get(i).getEnquiry().getEnquiryID();
                for (BookingReminderResponseModel model : promotionBannerData) {
                    if (model.getEnquiryID().equals(enquiryID)) {
                        List<ReminderModel> list = filterUselessReminders(model.getReminders());
                        segments.get(i).setReminderModelList(list);

                    }
                }
            }
        }
    }

    // Drops reminders that have no image style set at all
    private List<ReminderModel> filterUselessReminders(List<ReminderModel> reminderModelList) {
        // Entries are collected first and removed after the loop with removeAll, because removing
        // during the for-each loop would throw ConcurrentModificationException.
        List<ReminderModel> removeReminderModellList = new ArrayList<>();
        for (ReminderModel reminderModel : reminderModelList) {
            if (!(reminderModel.isNoImg() || reminderModel.isSmallImg() || reminderModel.isBigImg())) {
                removeReminderModellList.add(reminderModel);
            }
        }
        // The list passed in is changed in place and then returned, so the caller's reminder list
        // loses the same entries.
        reminderModelList.removeAll(removeReminderModellList);
        return reminderModelList;
    }

    /**
     * Needs at least one segment; the first segment's booking detail reference is taken as the
     * booking's PNR.
     */
    public String getPnr() {
        return segments.get(0).getTransport().getBookingDetail().getReference();
    }

    public String getEncryptedPnr() {
        return segments.get(0).getTransport().getBookingDetail().getEncryptedReference();
    }

    public boolean isStaffBooking() {
        return staffBooking;
    }

    public void setStaffBooking(boolean staffBooking) {
        this.staffBooking = staffBooking;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BookingModel that = (BookingModel) obj;
        if (isGroupBooking != that.isGroupBooking) {
            return false;
        }
        return segments != null ? segments.equals(that.segments) : that.segments == null;
    }

    @Override
    public int hashCode() {
        // Example: segments hashing to 5 with group booking true gives 31*5+1 = 156, while null
        // segments with false gives 0.
        int result = segments != null ? segments.hashCode() : 0;
        result = 31 * result + (isGroupBooking ? 1 : 0);
        return result;
    }

    /**
     * Returns "0" when segments are null or empty, or when position is at or past the size; for
     * example, size 2 and position 2 gives "0". Otherwise it returns that segment's transport
     * journey ID.
     */
    public String getSegmentJourneyID(int position) {
        if (getSegments() != null && getSegments().size() > 0 && position < getSegments().size())
            return getSegments().get(position).getTransport().getJourneyID();
        else return "0";
    }

    @Override
    public String toString() {
        return "BookingModel{" +

                "segments=" + segments +
                ", isGroupBooking=" + isGroupBooking +
                '}';
    }
}
