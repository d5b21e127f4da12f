/*
 * Lays out the lounge pass eligibility card: a full-width box padded 16 dp on start, top and end
 * holds a rounded panel with two rows. The first row shows the expiry text from state.expireOn and
 * the second the where-to-use text from state.whereToUse. Taps on the second row's link are passed
 * straight up through onViewMoreClick.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.loungePassesScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.model.LoungePassState
import app.ui.theme.AppConstants

@Composable
fun LoungeEligibility(
    lrpDataSource: LrpDataSource,
    state: LoungePassState,
    onViewMoreClick: () -> Unit
) {
    // No bottom padding is set, so whatever follows the card sits directly under the panel.
    Box(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Transparent)
            .padding(
                start = AppConstants.padding16,
                top = AppConstants.padding16,
                end = AppConstants.padding16
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF9F8F7), RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            // Each row adds 8 dp top padding on top of the panel's 12 dp, so the first row starts
            // 20 dp below the panel's edge; the expiry row keeps the default of one line.
            EligibilityItem(
                modifier = Modifier.padding(top = AppConstants.padding8),
                iconRes = R.drawable.ic_expire_on,
                text = state.expireOn
            )
            EligibilityItemWithViewMore(
                lrpDataSource = lrpDataSource,
                modifier = Modifier.padding(top = AppConstants.padding8),
                iconRes = R.drawable.ic_voucher_info,
                text = state.whereToUse,
                onViewMoreClick = onViewMoreClick
            )
        }
    }
}
