/*
 * Holds meal status strings and builds a MealState with the given status and isRemainderRequired
 * set to true.
 */
package com.jallenex.mobile.olss.utils

import app.payment.state.MealState

object MealResultFactory {
    const val MEAL_NAME_PLACEHOLDER: String = "#mealName#"
    const val MEAL_SELECT_SUCCESS: String = "SUBMITSUCCESS=Y"
    const val MEAL_CANCEL_SUCCESS: String = "CANCELSUCCESS=Y"

    fun createMealResult(status: String): MealState {
        val mealState = MealState()
        mealState.mealStatus = status
        mealState.isRemainderRequired = true
        return mealState
    }
}
