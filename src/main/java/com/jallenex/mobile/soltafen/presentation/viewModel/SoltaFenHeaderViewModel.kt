package com.jallenex.mobile.soltafen.presentation.viewModel

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.facebook.drawee.view.SimpleDraweeView
import com.jallenex.mobile.uicomponent.CustomTextView

/**
 * Texts and hero image of the press reader page header row, as soltafen_viewholder_header binds
 * them; the time banner (available date and departure date) shows while showTimeBanner is true.
 */
class SoltaFenHeaderViewModel {
    val header = ObservableField<String>()
    val description = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val showTimeBanner = ObservableField(false)
    val dateAvailable = ObservableField<String>()
    val departureDate = ObservableField<String>()

    companion object {
        /** Loads the hero image; a null URL clears it. */
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageUrl(view: SimpleDraweeView, url: String?) {
            view.setImageURI(url)
        }

        /** Shows the departure date text as the view model holds it. */
        @JvmStatic
        @BindingAdapter("departureDate")
        fun setDepartureDate(view: CustomTextView, departureDate: String?) {
            view.text = departureDate
        }
    }
}
