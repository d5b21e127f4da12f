/*
 * Describes one departure-time filter choice: its bucket, display texts and whether it can be
 * selected.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.view.components

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data.DepartureTimeBucket

data class TimeFilterOptionState(
    val bucket: DepartureTimeBucket,
    val title: String,
    val description: String,
    val enabled: Boolean,
)
