package lanneTor

// <============================= heart data ==============================>
data class LanneTorHeartData(
    val heartIconStatus: HeartIconStatus = HeartIconStatus.UNSELECTED,
    val isLoading: Boolean = false,
    val isInitialAnimation: Boolean = false
)
