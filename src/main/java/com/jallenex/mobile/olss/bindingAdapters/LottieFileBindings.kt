/*
 * Loads a Lottie animation by file name onto a view through data binding, leaving the view
 * unchanged when the name is null.
 */
package com.jallenex.mobile.olss.bindingAdapters

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieFileBindings {
    @JvmStatic
    @BindingAdapter("lottie_fileName")
    fun bindLottieFileName(view: LottieAnimationView, fileName: String?) {
        fileName?.let {
            view.setAnimation(fileName)
        }
    }
}
