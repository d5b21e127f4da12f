package com.jallenex.mobile.payment.helper

/**
Data class representing the request inspector options
 */
data class RequestInspectorOptions(val extraJavaScriptToInject: String = "")
