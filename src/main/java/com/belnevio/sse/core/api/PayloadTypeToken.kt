package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

/**
 * Type token for a string-to-string payload map
 */
class PayloadTypeToken : TypeToken<HashMap<String,String>>()
