/*
 * Lists the two image kinds that a card swipe item can be tagged with.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view

enum class CardSwipeImageResType {
    CreditCardType,
    Normal
}
