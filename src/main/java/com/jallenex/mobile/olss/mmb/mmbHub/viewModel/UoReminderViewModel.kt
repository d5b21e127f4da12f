package com.jallenex.mobile.olss.mmb.mmbHub.viewModel

import androidx.lifecycle.MutableLiveData
import app.booking3.AppUtils
import localization.LocalizedStrings

class UoReminderViewModel {
    val title: MutableLiveData<String> = MutableLiveData()
    val notificationData: MutableLiveData<String> = MutableLiveData()
    val notificationSubData: MutableLiveData<String> = MutableLiveData()
    val isUoBookingBusinessRbd: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * bookingRBD sets the message tier; uoFlightFrom is expected to be "uoFlightFromMeal" or
     * "uoFlightFromSeat" and picks both the text and the title.
     */
    fun updateReminder(bookingRBD: String, uoFlightFrom: String) {
        isUoBookingBusinessRbd.value = AppUtils.isBusinessClass(bookingRBD)

        // The business check comes first, so a business booking gets the business message for both
        // meals and seats.
        if (isUoBookingBusinessRbd.value == true) {
            /*When the booking's RBD is within the "Business" class */
            notificationData.value = LocalizedStrings.getLocalizedString("mmb.meal.uo.Business.reminder.msg")
            // Only the business branch sets notificationSubData; the other branches leave any
            // earlier value in place.
            notificationSubData.value = LocalizedStrings.getLocalizedString("mmb.meal.uo.YB.msg")
        } else if (uoFlightFrom == "uoFlightFromMeal") {
            /*When the booking's RBD is not "Business" and the reminder is for meals*/
            notificationData.value = LocalizedStrings.getLocalizedString("mmb.meal.uo.Econ.reminder.msg")
        } else if (uoFlightFrom == "uoFlightFromSeat") {
            /*When the booking's RBD is not "Business" and the reminder is for seats*/
            notificationData.value = LocalizedStrings.getLocalizedString("mmb.seat.uo.Econ.reminder.msg")
        } else {
            // An unknown uoFlightFrom on a non-business booking clears the message.
            notificationData.value = ""
        }

        // An unrecognised uoFlightFrom leaves title unchanged rather than clearing it.
        if (uoFlightFrom == "uoFlightFromMeal") {
            title.value = LocalizedStrings.getLocalizedString("mmb.meal.title")
        } else if (uoFlightFrom == "uoFlightFromSeat") {
            title.value = LocalizedStrings.getLocalizedString("mmb.seat.title")
        }
    }
}
