package payment

/**
 * Handed to a payment form input (PaymentFormInput and its Alipay/Adyen forms) by the screen that
 * hosts the form; the screen is told when the payer's consent tick changes so it can validate the
 * form again.
 */
interface PaymentFormCallback {
    fun onConsentChanged()
}
