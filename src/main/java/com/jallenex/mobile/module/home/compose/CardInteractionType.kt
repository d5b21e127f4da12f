/*
 * Tells apart a click on the whole card from a click on its link text.
 */
package com.jallenex.mobile.module.home.compose

enum class CardInteractionType {
    ItemClick, LinkTextClick
}
