/*
 * Renders a demo of formatted markup text inside an overlay and reports events through toasts.
 * LumiTextOverlayContent wraps lumiTextContent in LumiOverlayLayout. lumiTextContent reads the
 * toast controller from LocalToastController, shows a "Hey" toast, and renders a repeated markup
 * string with auto-sizing. Each inline link tap passes the click to onInlineLinkClick, which shows
 * a toast describing that click.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize

@Composable
private fun lumiTextContent() {
    val controller = LocalToastController.current
    // Keyed on Unit, this effect runs once when the content enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        controller.show { toastHeyContent() }
    }
    Box(
        modifier = Modifier
            .height(116.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // Repeating the markup eight times makes the text long relative to the fixed 150dp width
        // and 116dp box height.
        val content = "<s><i>hello <br><br/><a><u>world</u></a> {{amicon}} I am jordan</i></s>".repeat(8)
        LumiTextView.BasicFormatted(
            text = content,
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .width(150.dp)
                .background(Color.Black),
            autoSize = TextAutoSize.Enabled(),
            style = DesignSystem.typography.title1,
            onInlineLinkClick = { click -> onInlineLinkClick(controller, click)}
        )
    }
}

/**
 * The controller is passed in because this plain function runs from the click callback, outside
 * composition, where LocalToastController cannot be read.
 */
private fun onInlineLinkClick(
    controller: LumiToastView.Controller,
    click: InlineLinkClick
) {
    controller.show { inlineLinkToastContent(click) }
}

@Composable
private fun LumiToastView.Controller.Context.toastHeyContent() {
    LumiToastView(
        preset = LumiToastView.Preset.Neutral,
        title = "Hey"
    )
}

@Composable
private fun LumiToastView.Controller.Context.inlineLinkToastContent(click: InlineLinkClick) {
    LumiToastView(
        preset = LumiToastView.Preset.Neutral,
        title = "${click.displayedText} ${click.dataMobileUse} ${click.url}"
    )
}

@Composable
fun LumiTextOverlayContent() {
    LumiOverlayLayout {
        lumiTextContent()
    }
}
