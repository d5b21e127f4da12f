/*
 * Holds reusable composable lambdas and no-op callbacks for the revamped home screen: a localized
 * loading toast, an input-section card, a fixed-height spacer and several empty slots that render
 * nothing. The two no-op functions are passed by reference to homeScreenCard, so its sheet-state
 * and toggle callbacks do nothing.
 */
package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.CardInteractionType
import com.jallenex.mobile.module.home.compose.homeScreenCard
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView

object HomeScreenRevampComposables {

    /**
     * Discards the interaction. Its reference is handed to homeScreenCard in inputSectionLambda.
     */
    fun ignoreSheetState(ta: CardInteractionType) {

    }

    fun ignoreToggle(ta: Boolean) {

    }

    /**
     * The Controller.Context parameter is unused, and only the localized loading title is shown.
     */
    val loadingToastLambda = @Composable { ctx: LumiToastView.Controller.Context ->
        LumiToastView(
            title = MessageHandler.localize("newHomescreen.toastmessage.loading"))
    }

    val emptyRowLambda: @Composable () -> Unit = {

    }

    val emptyDividerLambda: @Composable () -> Unit = {

    }

    /**
     * The card is sized to fill both the width and the height its slot allows.
     */
    val inputSectionLambda: @Composable () -> Unit = {
        homeScreenCard(Modifier
            .fillMaxWidth()
            .fillMaxHeight(), null, true, ::ignoreSheetState, ::ignoreToggle)
    }

    val emptyFooterLambda: @Composable () -> Unit = { }

    val emptyBannerLambda: @Composable () -> Unit = { }

    val emptyHeaderLambda: @Composable () -> Unit = { }

    /**
     * The LazyItemScope parameter is ignored, and each use adds 44 dp of vertical space.
     */
    val spacerLambda: @Composable (LazyItemScope) -> Unit = {
        Spacer(Modifier.height(44.dp))
    }
}
