package com.jallenex.mobile.utils

import androidx.compose.runtime.Composable

/**
 * Holds a single shared empty composable lambda.
 **/
object ComposeLayoutSingletons {
    /**
     * One shared instance means every caller gets the same lambda reference, so passing Empty does
     * not create a new lambda per use.
     */
    private val composableLambda: @Composable () -> Unit = {
    }

    val Empty: @Composable () -> Unit get() = composableLambda
}
