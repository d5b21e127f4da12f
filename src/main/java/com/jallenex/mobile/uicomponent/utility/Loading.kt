/*
 * Single shared loading state, assignable to any Loadable type through Nothing.
 */
package com.jallenex.mobile.uicomponent.utility

object Loading : Loadable<Nothing, Nothing>
