package com.belnevio.sse.core.payload

import com.google.gson.reflect.TypeToken
import com.belnevio.sse.models.ModelVersion

/**
 * Gson type token for a Map<Int, ModelVersion>.
 */
internal class RiskModelVersionsTypeToken : TypeToken<Map<Int, ModelVersion>>()
