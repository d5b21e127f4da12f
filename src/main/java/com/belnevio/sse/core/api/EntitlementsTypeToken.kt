/*
 * Captures the generic List<String> type that EntitlementsService passes to its serializer.
 */
package com.belnevio.sse.core.api

import com.google.gson.reflect.TypeToken

class EntitlementsTypeToken : TypeToken<List<String>>()
