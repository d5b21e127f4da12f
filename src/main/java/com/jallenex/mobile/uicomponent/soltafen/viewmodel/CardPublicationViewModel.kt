/*
 * Observable state for one publication card, read by layout expressions, plus static binding
 * adapters that load an image URL into a Fresco SimpleDraweeView and size a view from dp values.
 * The two visibility helpers return opposite results, so for any overlay text exactly one of the
 * overlay and the under-title text is visible.
 */
package com.jallenex.mobile.uicomponent.soltafen.viewmodel

import android.util.TypedValue
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.facebook.drawee.view.SimpleDraweeView

class CardPublicationViewModel: ViewModel() {
    /**
     * Each field is an ObservableField, so setting a value after binding refreshes the bound
     * views.
     */
    var imageUrl: ObservableField<String> = ObservableField<String>()
    var pubName: ObservableField<String> = ObservableField()
    var pubDate: ObservableField<String> = ObservableField()
    var overlayText: ObservableField<String> = ObservableField()
    var deeplink: ObservableField<String> = ObservableField()
    var type: ObservableField<String> = ObservableField()
    var dataMap: Any = mapOf("" to "")
    var customPrimaryBackgroundColor : ObservableField<Int> = ObservableField()
    var customTitleTextColor : ObservableField<Int> = ObservableField()
    var customSubTitleTextColor : ObservableField<Int> = ObservableField()
    var customItemWidth : ObservableField<Float> = ObservableField()
    var customItemHeight : ObservableField<Float> = ObservableField()

    /**
     * Null or empty text gives GONE, which hides the overlay and frees its layout space; any other
     * text gives VISIBLE.
     */
    fun shouldOverlayVisible(overlayText: String?): Int {
        return if (overlayText.isNullOrEmpty() ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The opposite of shouldOverlayVisible: for "Sale" the overlay is VISIBLE and this returns
     * GONE, and for null the results swap.
     */
    fun shouldShouldUnderTextView(overlayText: String?): Int {
        return if (overlayText.isNullOrEmpty() ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    companion object {

        @JvmStatic
        @BindingAdapter("imageUrl")
        fun setImageURL(simpleDraweeView: SimpleDraweeView, link: String) {
            // Hands the string straight to Fresco, which fetches and displays the image.
            simpleDraweeView.setImageURI(link)
        }

        @JvmStatic
        @BindingAdapter("layout_width")
        fun setCustomWidth(view: View, value: Float) {
            // Converts dp to pixels by screen density, so 120 dp at density 2.0 gives 240 px;
            // toInt drops any fraction.
            val valueInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,view.resources.displayMetrics)
            // Needs layout params on the view already, as an inflated view inside a parent has.
            view.layoutParams.width = valueInPx.toInt()
        }

        @JvmStatic
        @BindingAdapter("layout_height")
        fun setCustomHeight(view: View, value: Float) {
            // Uses the same dp-to-pixel conversion as setCustomWidth and applies it to the height.
            val valueInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,value,view.resources.displayMetrics)
            view.layoutParams.height = valueInPx.toInt()
        }

    }
}
