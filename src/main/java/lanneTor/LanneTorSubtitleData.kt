package lanneTor

import app.fare.model.TripType

// <============================= subtitle data ==============================>
data class LanneTorSubtitleData(
    val tripType: TripType?,
    val adultCount: Int,
    val youngAdultCount: Int,
    val childrenCount: Int,
    val infantCount: Int,
)
