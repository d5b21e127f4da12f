/*
 * Shows the part of a lounge pass below its QR code: the pass's entitlement ID in grey body text,
 * and a recall button under it. The column is transparent and padded on both sides. The button
 * label is looked up in the data source by key. A click sends this pass's index to onRecall, so
 * the caller decides what recall does.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import app.ui.theme.AppConstants

import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoungePassState
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.SecondaryCtaButton

/**
 * The composable keeps no state of its own, so the ID shown and the index sent to onRecall always
 * come from the latest state passed in.
 */
@Composable
fun LoungePassCanel(
    dataSource: LrpDataSource,
    state: LoungePassState,
    onRecall: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = Color.Transparent)
            .padding(horizontal = AppConstants.padding16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The view-based CustomTextView is created once in factory. Style, colour and text are set
        // again in update, which reruns whenever state changes, so the shown ID stays current.
        AndroidView(
            factory = { CustomTextView(it) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = AppConstants.padding16),
            update = {
                it.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                it.setTextColor(ContextCompat.getColor(it.context, R.color.neutral_500))
                it.text = state.qrText.entitlementId
            },
        )

        // If the key has no string, orEmpty gives an empty label, and widthIn keeps the button at
        // least 95dp wide even then.
        SecondaryCtaButton(
            modifier = Modifier.padding(bottom = AppConstants.padding24).widthIn(min = 95.dp)
                .align(Alignment.CenterHorizontally),
            enabled = true,
            text = dataSource.getString("newLoungePass.loungePassPage.recallButton").orEmpty(),
            onClick = {
                onRecall(state.index)
            },
        )
    }
}
