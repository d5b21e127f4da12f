package com.jallenex.mobile.olss.olci.lounge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.olss.R

/**
 * Holds small composable lambdas for LazyColumn-style items, each wrapping a draw function. Every
 * LazyItemScope parameter is passed through but never read. The lounge content item currently
 * shows only the loading placeholder. The two 24dp spacers are identical white spacers, and the
 * 40dp spacer has no background. The back icon keeps its drawable's own colors. The bottom bar
 * renders appNavHost with no arguments.
 */
object LoungeHubComposables {
    val loungeContentLambda = @Composable { loungeContentInner: LazyItemScope -> drawLoungeContent(loungeContentInner) }

    @Composable
    fun drawLoungeContent(loungeContentInner: LazyItemScope) {
        LoungeListLoadingPlaceholder()
    }

    val spacer24Lambda = @Composable { spacer24Inner: LazyItemScope -> drawSpacer24(spacer24Inner) }

    @Composable
    fun drawSpacer24(spacer24Inner: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp).background(Color.White))
    }

    val spacer40Lambda = @Composable { spacer40Inner: LazyItemScope -> drawSpacer40(spacer40Inner) }

    @Composable
    fun drawSpacer40(spacer40Inner: LazyItemScope) {
        Spacer(modifier = Modifier.height(40.dp))
    }

    val spacer24AltLambda = @Composable { spacer24AltInner: LazyItemScope -> drawSpacer24Alt(spacer24AltInner) }

    @Composable
    fun drawSpacer24Alt(spacer24AltInner: LazyItemScope) {
        Spacer(modifier = Modifier.height(24.dp).background(Color.White))
    }

    /**
     * Color.Unspecified leaves the drawable's own colors untinted, and with a null content
     * description accessibility services skip the icon.
     */
    val backIconLambda = @Composable { drawBackIcon() }

    @Composable
    fun drawBackIcon() {
        Icon(painter = painterResource(R.drawable.icon_lounge_page_header_back), contentDescription = null, tint = Color.Unspecified)
    }

    /**
     * This lambda is private, so outside code can reach the bottom bar only through drawBottomBar.
     */
    private val bottomBarLambda = @Composable { drawBottomBar() }

    @Composable
    fun drawBottomBar() {
        // This call passes no view model, unlike the one in LoungeHubActivity.
        appNavHost()
    }
}
