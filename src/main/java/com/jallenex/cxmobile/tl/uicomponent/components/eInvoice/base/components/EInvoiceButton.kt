/*
 * Renders a form button field as a primary-themed call-to-action button that shows the field's
 * text and forwards taps to an optional callback.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.einvoice.FormField
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton

@Composable
fun EInvoiceButton(
    modifier: Modifier = Modifier,
    button: FormField.Button,
    onClick: (()-> Unit)? = null
) {
    CXCtaButton(
        modifier = modifier,
        theme = ButtonTheme.PRIMARY,
        text = button.text,
        onClick = { invokeCallback(onClick) }
    )
}

/**
 * Wrapping the nullable callback gives the button a non-null click handler in every case, so a
 * null onClick makes taps do nothing.
 */
private fun invokeCallback(onClick: (() -> Unit)?) {
    onClick?.invoke()
}
