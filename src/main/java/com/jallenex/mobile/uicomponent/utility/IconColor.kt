/*
 * Two fixed icon tints, black or white.
 */
package com.jallenex.mobile.uicomponent.utility

enum class IconColor{
    Black,
    White
}
