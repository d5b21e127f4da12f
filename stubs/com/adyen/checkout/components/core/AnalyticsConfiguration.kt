// Stand-in for Adyen Checkout 5.x's AnalyticsConfiguration (com.adyen.checkout:components-core 5.x is
// not served by any registry; the served 4.8.0 lacks it): the analytics setting a checkout
// configuration carries.
package com.adyen.checkout.components.core

class AnalyticsConfiguration(val level: AnalyticsLevel? = null)

enum class AnalyticsLevel {
    ALL,
    NONE,
}
