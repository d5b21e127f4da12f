package com.jallenex.mobile.uicomponent.soltafen.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/**
 * A titled carousel of publication cards (primary style), bound by
 * layout_carousel_publication_primary: the title with its colour and size, the
 * background colour, and the cards.
 */
class CarouselPublicationPrimaryViewModel : ViewModel() {
    var title: ObservableField<String> = ObservableField()
    var publications: ObservableArrayList<CardPublicationViewModel> = ObservableArrayList()
    var customTitleColor: ObservableField<Int> = ObservableField()
    var customTitleSize: ObservableField<Int> = ObservableField()
    var customLayoutBackgroundColor: ObservableField<Int> = ObservableField()
}
