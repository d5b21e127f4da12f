package com.belnevio.sse.models

/**
 * Asks the server for the risk models whose stored version is out of date.
 */
data class RiskModelRequestPayload(
    override var type: String?,
    val models: List<Int>
) : IAppObjectData
