/*
 * Immutable value pairing a MealInclusion type with description text and a meal count.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent

import app.fare.model.MealInclusion

data class MealInfo(
    val mealType: MealInclusion,
    val infoDesc: String,
    val numOfMeal: Int
)
