/*
 * Holds one aggregated log payload as an IApplicationObject; Gson's SerializedName annotations map
 * properties to snake_case JSON keys, so renaming a property leaves the wire format unchanged.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.MLScoringLog
import com.belnevio.sse.models.IApplicationObject

/**
 * Only data, sdkVersion and logCollectionTime lack defaults and must be passed; type and
 * mobileRiskResults are var, so a scoring result can be attached after construction.
 */
data class LogsApplicationObject(
    override var type: String = "aggregate_log",


    val data: Map<String, List<*>>,
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    @SerializedName("perm_id") val permId: String = "",
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    @SerializedName("device_pid") val devicePid: String = "",
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("checked_at") val checkedAt: String? = null,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("ia_id_3") val iaId3: String? = null,
    @SerializedName("log_collection_time_seconds")val logCollectionTime: Float,
    @SerializedName("mobile_risk_model_result")var mobileRiskResults: MLScoringLog? = null
) : IApplicationObject
