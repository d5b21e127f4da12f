/*
 * Holds the data for one card swipe item: observable text fields for the image, titles and link,
 * plus a body list and a click callback.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CardSwipeImageResType
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.view.CxCardSwipe

class CardSwipeItemViewModel : ViewModel() {
    /**
     * This is null by default, and then taps on the item's column do nothing.
     */
    var cxCardSwipeClickInterface: CxCardSwipe.CXCardSwipeClickInterface? = null
    var imageUrl: ObservableField<String> = ObservableField("")
    var imageType: CardSwipeImageResType = CardSwipeImageResType.CreditCardType
    var pillarTitle: ObservableField<String> = ObservableField("")
    var title: ObservableField<String> = ObservableField("")
    /**
     * A plain mutable list, not observable, which callers fill in place.
     */
    val body = mutableListOf<String>()
    var linkButtonTitle: ObservableField<String> = ObservableField("")
    var linkButtonURL: ObservableField<String> = ObservableField("")
}
