/*
 * Maps one scoring event's JSON to Kotlin properties, binding each one to a snake_case key through
 * Gson's @SerializedName.
 */
package com.belnevio

import com.google.gson.annotations.SerializedName

/**
 * Only error is nullable, and Kotlin callers may omit it when constructing an instance.
 */
data class MLScoringResults(
    @SerializedName("occurred_at") val timestamp: String,
    @SerializedName("prediction_value") val predictionValue: String,
    @SerializedName("processing_time") val processingTime: Int,
    @SerializedName("model_id") val modelId: Int,
    @SerializedName("model_version") val modelVersion:String,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("error") val error: String? = null)
