// Stand-in for Adyen 3DS2's Warning (com.adyen.threeds2:adyen-3ds2 is not served by any registry): a
// security warning with its id, message and severity.
package com.adyen.threeds2

open class Warning(
    private val id: String,
    private val message: String,
    private val severity: Severity,
) {
    fun getID(): String = id

    fun getMessage(): String = message

    fun getSeverity(): Severity = severity

    enum class Severity {
        LOW,
        MEDIUM,
        HIGH,
    }
}
