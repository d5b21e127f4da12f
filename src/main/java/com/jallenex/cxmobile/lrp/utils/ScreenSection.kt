/*
 * Lists three screen sections: common, member dashboard and passkey management.
 */
package com.jallenex.cxmobile.lrp.utils

enum class ScreenSection {
    COMMON,
    MEMBER_DASHBOARD,
    PASSKEY_MANAGEMENT
}
