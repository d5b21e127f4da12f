/*
 * Maps each kind of reminder message icon to a drawable resource id, read through iconImageId.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.annotation.DrawableRes
import com.jallenex.mobile.uicomponent.R

enum class ReminderMessageIconType(@DrawableRes val iconImageId: Int) {
    BOARDING_GATE(R.drawable.icon_boarding_gate),
    FLIGHT_CHANGE(R.drawable.icon_flight_change),
    BAGGAGE(R.drawable.icon_baggage),
    BAG_DROP(R.drawable.icon_bag_drop),
    HOLIDAY(R.drawable.icon_holiday),
    EXPERIENCE(R.drawable.icon_experience),
    FERRY(R.drawable.icon_ferry),
    FLIGHT_TICKET(R.drawable.icon_flight_ticket),
    PROFILE(R.drawable.icon_profile),
    CONSENT(R.drawable.icon_consent),
    BIO_CHECKIN(R.drawable.icon_bio_checkin),
    LOUNGE(R.drawable.icon_lounge),
    BOOK(R.drawable.icon_book),
    SEAT(R.drawable.icon_seat),
    UMBRELLA(R.drawable.icon_umbrella),
    SUCCESS(R.drawable.icon_success),
    CAR(R.drawable.icon_car),
    FEEDBACK(R.drawable.icon_feedback),
    PLACEHOLDER(R.drawable.icon_placeholder)
}
