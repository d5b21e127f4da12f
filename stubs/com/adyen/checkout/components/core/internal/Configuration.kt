// Stand-in for Adyen Checkout 5.x's Configuration (com.adyen.checkout:components-core 5.x is not
// served by any registry; the served 4.8.0 lacks it): what every checkout configuration holds.
package com.adyen.checkout.components.core.internal

import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import java.util.Locale

interface Configuration {
    val environment: Environment
    val clientKey: String
    val shopperLocale: Locale?
    val amount: Amount?
    val analyticsConfiguration: AnalyticsConfiguration?
}
