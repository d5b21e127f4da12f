/*
 * Holds the thumb as one shared composable lambda that TLSlider passes to its thumb slot; it
 * ignores the SliderState it receives and always draws the same indicator.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.slider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object TLSliderSingletons {
    @OptIn(ExperimentalMaterial3Api::class)
    val lambda: @Composable (SliderState) -> Unit = {
        ThumbIndicator()
    }

    /**
     * A 24 dp circle in the brand jade color with a 1 dp shadow, drawn the same whether or not the
     * slider is enabled.
     */
    @Composable
    fun ThumbIndicator() {
        Box(
            modifier = Modifier
                .size(24.dp)
                .shadow(elevation = 1.dp, shape = CircleShape)
                .background(color = DesignSystem.colors.contentBrandJadeActive, shape = CircleShape),
        )
    }
}
