/*
 * Wraps the Google Pay library's Compose button and gives it a fixed JSON list of allowed payment
 * methods. The caller's click handler, modifier, theme, type, corner radius and enabled state are
 * passed through with it. By default the button is dark, plain, enabled and uses the design-system
 * radius8 corners.
 */
package com.jallenex.mobile.uicomponent.lumiStickyBottom

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType

@Composable
fun PayButton(
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Plain,
    radius: Dp = DesignSystem.radii.radius8,
    isEnabled: Boolean = true,
    onClick: () -> Unit
){
    // The raw string holds one CARD entry with its auth methods, card networks and gateway
    // tokenization settings. Callers cannot change it.
    val allowedPaymentMethods = """[
  {
    "type": "CARD",
    "parameters": {
      "allowedAuthMethods": ["PAN_ONLY", "CRYPTOGRAM_3DS"],
      "allowedCardNetworks": ["AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"]
    },
    "tokenizationSpecification": {
      "type": "PAYMENT_GATEWAY",
      "parameters": {
        "gateway": "example",
        "gatewayMerchantId": "exampleGatewayMerchantId"
      }
    }
  }
]"""
    // The fully qualified name is needed because this function is also called PayButton, and the
    // unqualified call would resolve to itself. The arguments are positional, so their order must
    // match the library's parameter order.
    com.google.pay.button.PayButton(
        onClick,
        allowedPaymentMethods,
        modifier,
        theme,
        type,
        radius,
        isEnabled
    )
}
