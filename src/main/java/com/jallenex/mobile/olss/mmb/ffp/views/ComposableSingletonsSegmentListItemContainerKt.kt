/*
 * Keeps fixed composable lambdas as properties of one object, so each is built once when the
 * object is first used and the same instance is returned on every later read. The private ones
 * draw fixed lines of 12sp grey text with an 18sp line height, each filling the parent's width and
 * wrapping its height, with colour resolved through colorResource at composition time.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.R as UiComponentR

internal object ComposableSingletonsSegmentListItemContainerKt {
    /**
     * Emits no UI, so passing it to a composable slot leaves that slot empty without needing a
     * null check.
     */
    val emptyContentLambda: @Composable () -> Unit = {
    }

    /**
     * Same empty body as emptyContentLambda but a separate lambda instance, so the two are not
     * equal by reference.
     */
    val emptyPlaceholderLambda: @Composable () -> Unit = {
    }

    /**
     * The spacer height is in dp, so it stays fixed while the label above, sized in sp, grows with
     * the user's font scale.
     */
    private val segmentRowWithSpacerLambda: @Composable () -> Unit = {
        Text(
            text = "expanded",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
        Spacer(Modifier.height(108.dp))
    }

    /**
     * Emits two Text nodes with no container of its own, so the caller's layout decides how they
     * are placed; inside a Column they stack in this order.
     */
    private val segmentDetailsLambda: @Composable () -> Unit = {
        Text(
            text = "CX450 | Wed 09 Aug 2025",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
        Text(
            text = "Cathay Green | 1234567890",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
    }

    /**
     * Same label and style as the first line of segmentRowWithSpacerLambda, without the trailing
     * space.
     */
    private val expandedLabelLambda: @Composable () -> Unit = {
        Text(
            text = "expanded",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
    }

    /**
     * Holds the same two lines as segmentDetailsLambda in a separate instance, so editing one does
     * not change the other.
     */
    private val segmentDetailsFooterLambda: @Composable () -> Unit = {
        Text(
            text = "CX450 | Wed 09 Aug 2025",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
        Text(
            text = "Cathay Green | 1234567890",
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            color = colorResource(R.color.grey_66686a),
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
            lineHeight = 18.sp
        )
    }
}
