package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.conditional
import com.jallenex.mobile.uicomponent.utility.advanceShadow

/**
 * Lumi List is used to represent defined items in a vertical container
 *
 * @param modifier Modifier applied to the lumi list.
 * @param withContainer there will be rounded corners background and light shadow overlay on top of
 * the background if true. and dividers and icons all become gray if false.
 * @param containerColor background of the lumi list which defaults to
 * [DesignSystem.colors.contentNeutralInverse]
 * @param content items content of the lumi list
 * */
@Composable
fun LumiListView(
    modifier: Modifier = Modifier,
    withContainer: Boolean = false,
    containerColor: Color = DesignSystem.colors.contentNeutralInverse,
    content: @Composable LumiListViewScope.() -> Unit
) {
    // Shadow and clip apply only with a container. The shadow is added before the clip so it is
    // drawn outside the rounded shape instead of being cut off by it.
    Column(modifier = modifier.conditional(withContainer) {
        advanceShadow(
            DesignSystem.colors.contentNeutralPrimary,
            BorderRadius,
            blurRadius = 10.dp,
            offsetY = 2.dp,
            alpha = 0.2f
        ).clip(Shape)
    }) {
        // A new scope is made on every recomposition, so the divider tracking starts fresh for
        // each pass through the content.
        LumiListViewScope(withContainer, containerColor)
            .run { content() }
    }
}

/**
 * One radius drives both the shadow and the clip shape, so their corners always match.
 */
private val BorderRadius = 8.dp
private val Shape = RoundedCornerShape(BorderRadius)

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(12.dp)
    ) {
        // The preview shows the container style over a white, padded, scrollable background.
        LumiListView(withContainer = true) {
            addSampleItems()
        }
    }
}
