/*
 * Wraps the MLModel list that MobileRiskModelResponse carries in its data field.
 */
package com.belnevio.sse.models

data class Models(val models: List<MLModel>)
