/*
 * Renders one tappable trip-planning selection row: a small label line over a larger value line,
 * with an optional divider at the bottom. The label comes from selectionLabel, which picks a
 * message key from the view model's selection type. The value comes from the view model's
 * displayValue. Both lines are CustomTextView instances hosted through AndroidView, and the bind
 * functions restyle them each time they run.
 */
package com.jallenex.mobile.module.home.compose

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Taps call viewModel.onTap only while isDisabled is false; a null onTap leaves the row clickable
 * but doing nothing.
 */
@Composable
fun TripPlanningDestinationSelectionItem(
    viewModel: TripPlanningDestinationSelectionViewModel,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
) {
    Box(
        modifier = modifier
            .heightIn(min = 70.dp)
            .fillMaxWidth()
            .clickable(enabled = !isDisabled) { viewModel.onTap?.invoke() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.CenterStart),
        ) {
            // The factory builds the view once, and update re-applies text and styling each time
            // it runs, so the view keeps no stale values from an earlier view model.
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    bindLabelText(viewModel, view)
                },
            )
            AndroidView(
                factory = ::CustomTextView,
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    bindValueText(viewModel, view)
                },
            )
        }
        // The divider sits on the box's bottom edge, inset 16dp on each side to match the column's
        // padding.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color(0xFFE5E5E5),
            )
        }
    }
}

private fun bindLabelText(
    viewModel: TripPlanningDestinationSelectionViewModel,
    view: CustomTextView,
) {
    view.text = selectionLabel(viewModel)
    view.textSize = 10f
    view.setTextColor(0xFF555555.toInt())
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.maxLines = 1
    view.ellipsize = TextUtils.TruncateAt.END
}

private fun bindValueText(
    viewModel: TripPlanningDestinationSelectionViewModel,
    view: CustomTextView,
) {
    // A null displayValue, such as a DEPARTURE_FROM row with no originPlace, shows as an empty
    // line.
    view.text = viewModel.displayValue ?: ""
    view.textSize = 14f
    view.setTextColor(0xFF222222.toInt())
    view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
    view.maxLines = 1
    view.ellipsize = TextUtils.TruncateAt.END
}

/**
 * The when covers every DestinationSelectionType constant with no else, so a new constant fails to
 * compile until it gets a message key here.
 */
fun selectionLabel(viewModel: TripPlanningDestinationSelectionViewModel): String {
    return when (viewModel.selectionType) {
        DestinationSelectionType.DEPARTURE_FROM ->
            MessageHandler.getMessage("tripplanning.listingNative.from")
        DestinationSelectionType.DEPARTURE_DATE_FROM ->
            MessageHandler.getMessage("tripplanning.listingNative.departingfrom")
    }
}
