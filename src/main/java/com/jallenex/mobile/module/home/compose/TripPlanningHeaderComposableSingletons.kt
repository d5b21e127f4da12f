/*
 * Shares one header composable that draws nothing.
 */
package com.jallenex.mobile.module.home.compose

import androidx.compose.runtime.Composable

object TripPlanningHeaderComposableSingletons {
    val headerLambda: @Composable () -> Unit = @Composable { }

}
