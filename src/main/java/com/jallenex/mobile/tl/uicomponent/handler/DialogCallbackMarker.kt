/*
 * Function marker kept at runtime for DialogBuilder's reflection check.
 */
package com.jallenex.mobile.tl.uicomponent.handler

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DialogCallbackMarker
