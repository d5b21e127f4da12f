package com.adyen.checkout.await

import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import java.util.Locale

/**
 * Configuration of the Await action: the shared checkout settings only.
 */
class AwaitConfiguration private constructor(
    override val shopperLocale: Locale?,
    override val environment: Environment,
    override val clientKey: String,
    override val analyticsConfiguration: AnalyticsConfiguration?,
    override val amount: Amount?,
) : Configuration {

    /**
     * Builder for [AwaitConfiguration]; [environment] and [clientKey] are required.
     */
    class Builder(private val environment: Environment, private val clientKey: String) {
        private var shopperLocale: Locale? = null
        private var amount: Amount? = null
        private var analyticsConfiguration: AnalyticsConfiguration? = null

        fun setShopperLocale(shopperLocale: Locale): Builder = apply { this.shopperLocale = shopperLocale }

        fun setAmount(amount: Amount): Builder = apply { this.amount = amount }

        fun setAnalyticsConfiguration(analyticsConfiguration: AnalyticsConfiguration): Builder =
            apply { this.analyticsConfiguration = analyticsConfiguration }

        fun build(): AwaitConfiguration =
            AwaitConfiguration(shopperLocale, environment, clientKey, analyticsConfiguration, amount)
    }
}
