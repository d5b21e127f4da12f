// Stand-in for Salesforce Marketing Cloud's SFMC SDK InitializationStatus (com.salesforce.
// marketingcloud:marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk

class InitializationStatus internal constructor(
    /** [SUCCESS] or [FAILURE]. */
    val status: Int,
    val failureReason: Throwable? = null,
) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}
