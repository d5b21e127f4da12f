/*
 * An animator listener that ignores start, cancel and repeat, and writes the final integer into
 * the text view when the animation ends.
 */
package com.jallenex.mobile.module.home.activity

import android.animation.Animator
import android.widget.TextView
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import java.util.Locale

class HomeScreenRevampFragmentP0(private val textView: TextView, private val targetValue: Int) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // Formatting with Locale.US gives the separator extension plain ASCII digits, such as
            // "12345" for 12345, whatever the device locale.
            textView.text = String.format(Locale.US, "%d", targetValue).addThousandsSeparators()
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }
