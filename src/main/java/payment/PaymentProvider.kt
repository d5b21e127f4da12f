/*
 * Supplies a payment lifecycle handler, paired with the integer that getOrder returns.
 */
package payment

interface PaymentProvider {
    fun getHandler(): PaymentLifecycleListener
    fun getOrder(): Int
}
