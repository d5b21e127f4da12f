/*
 * Lists three tab parts: text, container and indicator.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

internal enum class Part {
    Text,
    Container,
    Indicator,
}
