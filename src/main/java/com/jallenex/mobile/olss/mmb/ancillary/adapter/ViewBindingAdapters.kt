/*
 * Static data-binding adapters that push resource ids, colours and a payment view model into image
 * views, payment CTA buttons, text fields and text views. Most pass the value straight through.
 * setTellaTroImage instead maps a status key to one of three drawables, or hides the view when the
 * key is unknown.
 */
package com.jallenex.mobile.olss.mmb.ancillary.adapter

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel
import com.jallenex.mobile.payment.widget.CXPaymentCTA
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.CustomTextView

object ViewBindingAdapters {
    @BindingAdapter("setImageViewRes")
    @JvmStatic
    fun setImageViewResource(imgView: ImageView, resId: Int) {
        imgView.setImageResource(resId)
    }

    @BindingAdapter("setTellaTroInfoImage")
    @JvmStatic
    fun setTellaTroImage(imgView: ImageView, status: String) {
        // Visibility is reset first because an earlier call with an unknown status may have left
        // this view gone.
        imgView.visibility = View.VISIBLE
        imgView.setImageResource(
            when (status) {
                "Y_imgKey" -> {
                    R.drawable.ic_icn_fare_rule_tick
                }
                "N_imgKey" -> {
                    R.drawable.ic_icn_fare_close
                }
                "asiaMilesImage" -> {
                    R.drawable.ic_logo_ndc_asia_miles_black
                }
                else -> {
                    // An unknown status hides the view and returns before setImageResource, so the
                    // previous image stays set but is not shown.
                    imgView.visibility = View.GONE
                    return
                }
            }
        )
    }

    @BindingAdapter("setCTAViewModel")
    @JvmStatic
    fun bindCtaViewModel(ctaButton: CXPaymentCTA, viewModel: PaymentAmountViewModel) {
        ctaButton.setViewModel(viewModel)
    }

    @BindingAdapter("setCtaLeftIcon")
    @JvmStatic
    fun setCtaLeftIconResource(ctaButton: CXPaymentCTA, rId: Int) {
        if (rId != -1)
            // -1 is the value passed to setPaymentCTALeftIcon when there is no icon.
            ctaButton.setPaymentCTALeftIcon(rId)
        else
            ctaButton.setPaymentCTALeftIcon(-1)
    }

    @BindingAdapter("setTextInputFieldBackground")
    @JvmStatic
    fun setTextInputFieldBackgroundResource(ctf: CXTextField, rId: Int) {
        ctf.setInputAreaBackgroundResource(rId)
    }

    @BindingAdapter("setCabinLabelBackground")
    @JvmStatic
    fun setCabinLabelBackgroundColor(ctv: CustomTextView, color: Int) {
        // color is a colour value, not a resource id, because it goes to setBackgroundColor.
        ctv.setBackgroundColor(color)
    }
}
