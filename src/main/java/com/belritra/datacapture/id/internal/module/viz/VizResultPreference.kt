/*
 * Two-way choice between preferring the VIZ result or the scanning result.
 */
package com.belritra.datacapture.id.internal.module.viz

enum class VizResultPreference {
    PREFER_VIZ_RESULT,
    PREFER_SCANNING_RESULT
}
