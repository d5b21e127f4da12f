/*
 * Groups a graphic with title, body and button text into one value.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import com.jallenex.mobile.uicomponent.graphic.Graphic

data class ErrorContent(
    val graphic: Graphic,
    val title: String,
    val body: String,
    val buttonText: String
)
