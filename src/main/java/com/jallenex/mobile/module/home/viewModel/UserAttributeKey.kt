package com.jallenex.mobile.module.home.viewModel

/**
 * Keys of a card's targeting criteria: the criteria selector itself and, inside its JSON, the
 * locales, operating systems and member tiers the card is shown to.
 */
enum class UserAttributeKey(val type: String) {
    Criteria("criteria"),
    Locale("locale"),
    Os("os"),
    Tier("tier"),
}
