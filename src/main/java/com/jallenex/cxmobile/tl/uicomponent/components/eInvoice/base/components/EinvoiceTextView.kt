/*
 * Shows a plain form text in the field's own style. If the field has no style, the theme body
 * style is used, recolored with the theme text color, which colorResource resolves from its
 * resource id during composition.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.einvoice.FormField
import app.theme.TravelUIComponentTheme

@Composable
fun EInvoiceTextView(
    modifier: Modifier = Modifier,
    element: FormField.Text
) {
    val style = element.style ?: TravelUIComponentTheme.textStyles.body.copy(
        color = colorResource(TravelUIComponentTheme.colors.text)
    )
    Text(modifier = modifier, text = element.text, style = style)

}
