/*
 * Selects which corners of a CXCardLabel surface get rounded.
 */
package com.jallenex.mobile.uicomponent

enum class CXCardLabelDisplayType {
    GENERAL, LEFT, RIGHT
}
