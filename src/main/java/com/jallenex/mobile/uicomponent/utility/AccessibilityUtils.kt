/*
 * Exposes the localized accessibility description for links, looked up under one shared key each
 * time it is read.
 */
package com.jallenex.mobile.uicomponent.utility

import localization.LocalizedStrings

object AccessibilityUtils {
    //Shared Accessibility Roles
    const val I18N_KEY_LINK = "cxmobileAccessibility.link"

    @JvmStatic
    val linkRoleDesc
        get() = LocalizedStrings.getLocalizedString(I18N_KEY_LINK)
}
