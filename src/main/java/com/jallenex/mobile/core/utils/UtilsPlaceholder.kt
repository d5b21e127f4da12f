/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.jallenex.mobile.core.utils

object UtilsPlaceholder
