package com.jallenex.mobile.module.home.viewModel

/**
 * What a home promotion card shows: its selector key, texts, background image and link label.
 */
data class CardData2(
    val selectorKey: String,
    val title: String,
    val subtitle: String,
    val backgroundImageUrl: String,
    val label: String,
)
