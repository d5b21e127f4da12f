@file:JvmName("KotlinxGsonSerializerKt")

package com.belnevio.sse.serialization

import com.google.gson.Gson

/**
 * Shared default Gson instance used by the serializers.
 */
internal val defaultGson = Gson()
