/*
 * Holds the composable lambdas for the message view's close button and its four status icons. Each
 * one draws a drawable resource with a null content description, so accessibility services treat
 * it as decorative.
 */
package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.jallenex.mobile.uicomponent.R

/**
 * Each lambda is a val of one object, so it is created once and the same instance is reused
 * wherever it is referenced.
 */
internal object ComposableSingletonsLumiMessageViewKt {
    // Close icon without click indication; invokes the optional callback when tapped
    val closeButton: @Composable ((() -> Unit)?) -> Unit = { onClick: (() -> Unit)? ->
        Image(
            painter = painterResource(R.drawable.ic_3_0_close),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick?.invoke() }
        )
    }

    /**
     * Takes no parameters, so it matches the icon type that LumiMessageViewPreset stores; the
     * other three icons below follow the same pattern.
     */
    val warningIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_3_0_message_warning), contentDescription = null)
    }

    val reminderIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_3_0_message_reminder), contentDescription = null)
    }

    val errorIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_3_0_message_error), contentDescription = null)
    }

    val notificationIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_3_0_message_notification), contentDescription = null)
    }
}
