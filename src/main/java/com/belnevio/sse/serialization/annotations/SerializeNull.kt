package com.belnevio.sse.serialization.annotations

/**
 * Marks a field whose null value is still written when the object is serialized with Gson (see
 * GsonSerializableAsNullConverter).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializeNull
