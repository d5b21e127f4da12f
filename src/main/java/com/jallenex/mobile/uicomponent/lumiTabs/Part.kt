package com.jallenex.mobile.uicomponent.lumiTabs

private enum class Part {
    Text,
    Container,
    Indicator,
}
