package lanneTor

// <============================= bottom bar data ==============================>
data class LanneTorBottomBarData(
    val isBookNowLoading: Boolean = false,
    val bottomType: BottomType = BottomType.FARE_CONDITION,
    val fareConditionTextKey: String = "tsp.mobile.tripSummaryPage.fareCondition"
)
