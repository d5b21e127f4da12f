package com.belnevio.sse.core.api

/**
 * Marks the SDK's internal entry points; callers outside the SDK core must opt in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class InternalSdkAPI
