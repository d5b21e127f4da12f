/*
 * Links an enquiry ID to its reminders. BookingModel.combinePromotionBannerData matches the ID
 * with equals, so it must be non-null. It also filters the reminders list in place, so that list
 * must be mutable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import java.io.Serializable;
import java.util.List;

public class BookingReminderResponseModel implements Serializable {
    private static final long serialVersionUID = -4253029217855370730L;

    private String enquiryID;
    private List<ReminderModel> reminders;

    public String getEnquiryID() {
        return enquiryID;
    }

    public List<ReminderModel> getReminders() {
        return reminders;
    }

    public void setEnquiryID(String enquiryID) {
        this.enquiryID = enquiryID;
    }

    public void setReminders(List<ReminderModel> reminders) {
        this.reminders = reminders;
    }
}
