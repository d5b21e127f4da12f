/*
 * A single shared internal instance of Specifiable with type argument Nothing.
 */
package com.jallenex.mobile.uicomponent.utility

internal object Unspecified : Specifiable<Nothing>
