package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken
import com.belnevio.sse.models.ModelVersion

/**
 * Type token for a map of model versions keyed by integer
 */
class ListVersionTypeToken : TypeToken<MutableMap<Int, ModelVersion>>()
