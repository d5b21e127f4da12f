package lanneTor

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate

// <============================= content data ==============================>
data class LanneTorContentData(val segments: List<TripSummarySegmentDate>)
