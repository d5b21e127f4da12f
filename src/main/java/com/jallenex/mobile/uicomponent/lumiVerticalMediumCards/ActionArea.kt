/*
 * Renders a card's optional button at medium size, and checks whether that button section has text
 * worth showing.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
fun ActionArea(params: LumiVerticalMediumCardsView.ButtonParams?) {
    params?.also {
        LumiButtonView(text = it.text, theme = it.theme, size = LumiButtonView.Size.Medium, graphic = it.leadingIcon)
    }
}

/**
 * A missing button passes null text to isDisplayable, so that extension decides the null case.
 */
internal fun section4IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams) =
    cardParams.button?.text.isDisplayable()
