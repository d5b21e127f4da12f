/*
 * Forwards the end of a dismiss animation to the popup window by calling forceDismiss. Start and
 * repeat events are ignored.
 */
package com.jallenex.mobile.uicomponent

import android.view.animation.Animation

class DismissAnimationListener(private val popupWindow: CxBlurDialog.CustomPopupWindow) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        popupWindow.forceDismiss()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
