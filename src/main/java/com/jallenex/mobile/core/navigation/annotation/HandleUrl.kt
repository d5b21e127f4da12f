/*
 * Runtime-retained class annotation giving a handler an integer order, read by reflection.
 */
package com.jallenex.mobile.core.navigation.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class HandleUrl(val order:Int)
