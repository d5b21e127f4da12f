/*
 * Runtime-retained class annotation carrying a string id, readable through reflection.
 */
package com.jallenex.mobile.core.navigation.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class Feature(val id: String)
