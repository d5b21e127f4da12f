/*
 * Four fixed label colour constants, declared from GOLD to BLUE.
 */
package com.jallenex.mobile.uicomponent

enum class CXCardLabelColor {
    GOLD, GREEN, BROWN, BLUE
}
