/*
 * Holds shared composable lambdas as single instances: one draws the passkey banner icon with no
 * content description, so accessibility services skip it, and five slot lambdas draw nothing.
 */
package com.jallenex.mobile.activities

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cn.ixtafen.cxmobile.R

/**
 * Being object properties, the same lambda instances are handed out on every recomposition.
 */
public object SettingNotificationComposableSingletons {
    public val passkey_bannerIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.icon_setting_notification_banner_passkey), contentDescription = null)
    }

    // Slot contents that render nothing
    public val emptySlotA: @Composable (() -> Unit) -> Unit = { }
    public val emptySlotB: @Composable (() -> Unit) -> Unit = { }
    public val emptySlotC: @Composable (() -> Unit) -> Unit = { }
    public val emptySlotD: @Composable (() -> Unit) -> Unit = { }
    public val emptySlotE: @Composable (() -> Unit) -> Unit = { }
}
