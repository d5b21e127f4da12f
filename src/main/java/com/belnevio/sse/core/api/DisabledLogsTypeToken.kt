/*
 * Captures the List<String> type so the disabled-logs JSON can be deserialized.
 */
package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

class DisabledLogsTypeToken : TypeToken<List<String>>()
