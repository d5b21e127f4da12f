/*
 * Builds journey-step events for a listener. Each step copies a key-value payload into a JSON
 * object and delivers it to onJourneyStep as a NativeJsonValue. Error steps are named after the
 * lowercased error text and carry one details entry.
 */
package com.belritra.datacapture.id.internal.module.isomdl

import com.belritra.datacapture.core.internal.sdk.json.NativeJsonValue
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleError
import com.belritra.datacapture.id.internal.module.iso_mdl.NativeIsoMdlBleListener
import org.json.JSONObject
import java.util.UUID

internal fun parseUuid(str: String): UUID {
    // UUID.fromString throws IllegalArgumentException on malformed input, and it is not caught
    // here.
    return UUID.fromString(str)
}

internal fun sendErrorStep(
    listener: NativeIsoMdlBleListener,
    error: NativeIsoMdlBleError,
    details: String
) {
    sendJourneyStep(listener, error.toString().lowercase(), mapOf("details" to details))
}

internal fun sendJourneyStep(
    listener: NativeIsoMdlBleListener,
    stepName: String,
    payload: Map<String, Any> = emptyMap()
) {
    val obj = JSONObject()
    payload.forEach { (key, value) -> obj.put(key, value) }

    // An empty payload, the default, serializes to "{}".
    val json = NativeJsonValue.fromString(obj.toString())
    listener.onJourneyStep(stepName, json)
}

internal fun sendJourneyStepPair(
    listener: NativeIsoMdlBleListener,
    stepName: String,
    data: Pair<String, Any>
) {
    sendJourneyStep(listener, stepName, mapOf(data))
}
