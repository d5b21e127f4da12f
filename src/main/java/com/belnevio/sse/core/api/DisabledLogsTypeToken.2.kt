package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

/**
 * Type token for the list of disabled logs
 */
class DisabledLogsTypeToken : TypeToken<MutableList<String>>()
