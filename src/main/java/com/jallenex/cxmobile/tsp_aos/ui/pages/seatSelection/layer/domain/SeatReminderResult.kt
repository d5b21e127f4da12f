package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import app.seatmap4.SeatFeature
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionInfo

/**
 * Class representing the result of seat reminder checking.
 * Contains information about what type of reminders should be shown.
 */
data class SeatReminderResult(
    val needsReminder: Boolean,
    val hasNoWindow: Boolean,
    val seatFeatureType: SeatFeature?,
    val seatSelectionInfo: SeatSelectionInfo
)
