/*
 * Builds a CheckoutConfiguration with the same locale, environment, client key, amount and
 * analytics settings as this generic action configuration, then adds each of its action
 * configurations to it.
 */
package com.adyen.checkout.action.core

import com.adyen.checkout.components.core.CheckoutConfiguration

fun GenericActionConfiguration.toCheckoutConfiguration(): CheckoutConfiguration {
    return CheckoutConfiguration(
        shopperLocale = shopperLocale,
        environment = environment,
        clientKey = clientKey,
        amount = amount,
        analyticsConfiguration = analyticsConfiguration,
    ) {
        allConfigurations.forEach {
            addActionConfiguration(it)
        }
    }
}
