/*
 * Supplies a new AppLifecycleDelegate on every getHandler call and reports a fixed order value of
 * 900000.
 */
package com.jallenex.mobile.manager

import payment.PaymentLifecycleListener
import payment.PaymentProvider

class LifecycleDelegateProvider : PaymentProvider {
    override fun getHandler(): PaymentLifecycleListener {
        return AppLifecycleDelegate()
    }

    override fun getOrder(): Int {
        return 900000
    }
}
