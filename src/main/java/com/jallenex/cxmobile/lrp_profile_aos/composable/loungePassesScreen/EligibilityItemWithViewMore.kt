/*
 * Shows an eligibility line whose text is capped at two lines and adds a bold link below it that
 * calls onViewMoreClick only when that text does not fit. The Text's layout callback decides this
 * by recording the layout result and setting expandedState from its overflow flag. That state
 * change recomposes the Column, so the link appears or disappears. The link's label is looked up
 * from lrpDataSource by key.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R
import app.ui.theme.AppConstants

@Composable
fun EligibilityItemWithViewMore(
    lrpDataSource: LrpDataSource,
    modifier: Modifier,
    iconRes: Int,
    text: String,
    onViewMoreClick: () -> Unit
) {
    // True only when the last measured layout overflowed two lines; it starts false, so the link
    // never shows on the first frame and appears once the first layout reports overflow.
    val expandedState = remember { mutableStateOf(false) }
    val textLayoutState = remember { mutableStateOf<TextLayoutResult?>(null) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp)
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = AppConstants.padding4)
        ) {
            // Text needing three lines at 18 sp line height wants 54 sp but gets two lines, 36 sp,
            // so hasVisualOverflow is true and the last visible line ends in an ellipsis.
            Text(
                text = text,
                color = colorResource(R.color.text_field_text_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.roboto_regular)),
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = { layoutResult ->
                    // Keep the latest layout and decide from it whether to offer the "view more" link
                    textLayoutState.value = layoutResult
                    expandedState.value = layoutResult.hasVisualOverflow
                }
            )
            if (expandedState.value) {
                // Clicking does not widen the text here; the whole link view is the click target
                // and only invokes onViewMoreClick.
                AndroidView(
                    factory = ::CustomTextView,
                    modifier = Modifier.clickable(onClick = onViewMoreClick),
                    update = { view ->
                        with(view) {
                            setCustomStyle(CustomTextView.CustomStyle.Body_12_bold)
                            setTextColor(ContextCompat.getColor(context, R.color.cx_lrp_link))
                            setText(lrpDataSource.getString("profile.rewardsDetails.viewMore"))
                        }
                    }
                )
            }
        }
    }
}
