/*
 * Exposes three summary-area composables as lambda values: a loading tips view, a localized
 * not-checked-in caption and the summary body. A caller can pick one and pass it as slot content.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.jallenex.mobile.handlers.LocalizedStrings

object SummaryContainerComposables {
    @Composable
    fun defaultContainerContent() {
        TipsMessageLoadingView()
    }

    @Composable
    fun notCheckedInContent() {
        Text(
            text = LocalizedStrings.get("mmb.boardingguide.summary.notCheckedIn"),
            style = captionStyle()
        )
    }

    @Composable
    fun summaryBodyContent() {
        summaryBody()
    }

    val defaultContainer: @Composable () -> Unit = { defaultContainerContent() }
    val notCheckedIn: @Composable () -> Unit = { notCheckedInContent() }
    val summaryBodyContainer: @Composable () -> Unit = { summaryBodyContent() }
}
