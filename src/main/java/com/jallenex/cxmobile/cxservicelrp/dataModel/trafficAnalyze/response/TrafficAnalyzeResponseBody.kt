package com.jallenex.cxmobile.cxservicelrp.dataModel.trafficAnalyze.response

/**
 * create an instance of TrafficAnalyze response object
 */
data class TrafficAnalyzeResponseBody (
    val result: String)
