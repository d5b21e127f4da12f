/*
 * Lists the two styles a quick link can take, circular or plain.
 */
package com.jallenex.mobile.uicomponent

enum class CXQuickLinkStyle {
    CIRCULAR,
    PLAIN
}
