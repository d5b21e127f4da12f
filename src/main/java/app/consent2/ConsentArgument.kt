/*
 * Consent flow arguments; resolveConsentPage reads isFrom as a summary layer name.
 */
package app.consent2

data class ConsentArgument(
    val type: Int = 0,
    val cnConsentType: String = "",
    val isFrom: String? = null,
    val isExpressCheckoutMode: Boolean = false,
)
