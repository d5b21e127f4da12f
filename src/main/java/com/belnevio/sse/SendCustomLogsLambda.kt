/*
 * Rejects an empty custom log map; otherwise it forwards the map with tag, message and disclosures
 * to the delegate's sendLogs.
 */
package com.belnevio.sse

import com.belnevio.InMobileException
import com.belnevio.MMEConstants

internal class SendCustomLogsLambda(
    private val customLogMap: Map<String, String>,
    private val impl: MMEControllerSuspendableImpl,
    private val tag: String,
    private val message: String,
    private val disclosures: Map<MMEConstants.DISCLOSURES, Boolean>
) {
    suspend operator fun invoke(): Map<String, *> {
        // An empty map throws code 2139 before any delegate call is made.
        if (customLogMap.isEmpty()) {
            throw InMobileException(
                "MISSING_PARAMETER : CUSTOM_LOG", "2139",
                "CustomLogMap is null"
            )
        }
        // The first sendLogs argument is always an empty list here.
        return impl.delegate.sendLogs(
            emptyList(),
            customLogMap,
            tag,
            message,
            disclosures
        )
    }
}
