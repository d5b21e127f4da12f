package com.belritra.datacapture.core.internal.sdk

/**
 * Marks a class or constructor that is reached only by reflection (e.g. a backend created by name),
 * so it must keep its name and stay when unused code is removed.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD
)
annotation class UsedByReflection
