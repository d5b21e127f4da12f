package com.adyen.checkout.await

import com.adyen.checkout.components.core.CheckoutConfiguration

/**
 * Create an AwaitConfiguration with the DSL-style method for building CheckoutConfiguration and combine it
 * into a CheckoutConfiguration.
 *
 * @param configuration The DSL-style method for configuring the AwaitConfiguration builder.
 */
fun CheckoutConfiguration.await(configuration: AwaitConfiguration.Builder.() -> Unit = {}): CheckoutConfiguration {
    // Defaults come from this configuration; the caller's block runs afterwards and can override
    // them.
    val awaitConfiguration = AwaitConfiguration.Builder(environment, clientKey)
        .apply {
            // Only non-null values are copied; otherwise builder defaults stay.
            shopperLocale?.let { setShopperLocale(it) }
            amount?.let { setAmount(it) }
            analyticsConfiguration?.let { setAnalyticsConfiguration(it) }
        }
        .apply(configuration)
        .build()
    // Mutates and returns this configuration so calls can be chained.
    addActionConfiguration(awaitConfiguration)
    return this
}

/**
 * Get the AwaitConfiguration from a CheckoutConfiguration.
 */
val CheckoutConfiguration.awaitConfiguration: AwaitConfiguration?
    get() = getActionConfiguration(AwaitConfiguration::class.java)

/**
 * Mapper to convert an AwaitConfiguration to a CheckoutConfiguration that a CheckoutConfiguration's Await
 * action configuration has the correct information for the AwaitComponent.
 */
fun AwaitConfiguration.toCheckoutConfiguration() = CheckoutConfiguration(
    shopperLocale = shopperLocale,
    environment = environment,
    clientKey = clientKey,
    amount = amount,
    analyticsConfiguration = analyticsConfiguration,
) {
    // Nesting itself lets awaitConfiguration retrieve it from the result.
    addActionConfiguration(this@toCheckoutConfiguration)
}
