package com.adyen.checkout.action.core

import com.adyen.checkout.components.core.AnalyticsConfiguration
import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import java.util.Locale

/**
 * Configuration for handling any action: the shared checkout settings and the configurations of
 * the single actions nested in it.
 */
class GenericActionConfiguration(
    override val shopperLocale: Locale?,
    override val environment: Environment,
    override val clientKey: String,
    override val analyticsConfiguration: AnalyticsConfiguration?,
    override val amount: Amount?,
    private val availableActionConfigs: Map<Class<*>, Configuration> = emptyMap(),
) : Configuration {

    /** Every nested action configuration, in the order they were added. */
    val allConfigurations: List<Configuration>
        get() = availableActionConfigs.values.toList()
}
