/*
 * Holds one shared composable header lambda for a miles-plus-cash bottom sheet. It is created once
 * in an object, so every caller reuses the same instance. The lambda draws a 16dp icon pinned to
 * the top-start corner of a 16dp box.
 */
package com.jallenex.mobile.payment.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.payment.R
import localization.LocalizedStrings

object MilesPlusCashBottomSheetSingletons {
    val headerLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(16.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The accessibility description is looked up by key from the localized strings each
            // time the header composes.
            Icon(
                painter = painterResource(R.drawable.payment_asia_miles),
                contentDescription = LocalizedStrings.getLocalizedString(
                    "paymentpage.MPCbottomSheet.header"
                ),
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopStart)
            )
        }
    }
}
