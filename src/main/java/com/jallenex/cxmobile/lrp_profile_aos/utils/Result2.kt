/*
 * A sealed result type whose variants hold an error of type E.
 */
package com.jallenex.cxmobile.lrp_profile_aos.utils

sealed interface Result2<out E>
