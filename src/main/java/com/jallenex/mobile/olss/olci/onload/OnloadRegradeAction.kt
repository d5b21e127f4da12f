/*
 * Enumerates four onload regrade actions, with NONE as an explicit no-action value.
 */
package com.jallenex.mobile.olss.olci.onload

enum class OnloadRegradeAction {
    NONE,
    VIEW_BOARDING_PASS,
    BACK,
    CLOSE,
}
