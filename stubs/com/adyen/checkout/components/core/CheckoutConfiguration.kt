// Stand-in for Adyen Checkout 5.x's CheckoutConfiguration (com.adyen.checkout:components-core 5.x is
// not served by any registry; the served 4.8.0 lacks it): only the members this app calls. It keeps
// the shared settings and the action configurations added to it, one per configuration class.
package com.adyen.checkout.components.core

import com.adyen.checkout.components.core.internal.Configuration
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import java.util.Locale

class CheckoutConfiguration(
    override val environment: Environment,
    override val clientKey: String,
    override val shopperLocale: Locale? = null,
    override val amount: Amount? = null,
    override val analyticsConfiguration: AnalyticsConfiguration? = null,
    config: CheckoutConfiguration.() -> Unit = {},
) : Configuration {

    private val actionConfigurations = LinkedHashMap<Class<*>, Configuration>()

    init {
        apply(config)
    }

    /** Adds (or replaces) the action configuration of that configuration's class. */
    fun addActionConfiguration(configuration: Configuration): CheckoutConfiguration {
        actionConfigurations[configuration.javaClass] = configuration
        return this
    }

    /** The action configuration added for [configClass], or null. */
    fun <T : Configuration> getActionConfiguration(configClass: Class<T>): T? =
        actionConfigurations[configClass]?.let { configClass.cast(it) }
}
