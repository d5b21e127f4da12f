package com.belritra.datacapture.core.internal.sdk.ui.hint

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.module.ui.hint.HintView

/**
 * Holds the hint views shown over the capture view: one per target hint and one per toast, laid
 * out against the view finder rect.
 */
class HintHolderV2Impl(context: Context) : FrameLayout(context) {

    /** Told when a target hint or a toast has been hidden. */
    interface HideHintListener {
        fun onHintHidden(target: HintTarget)

        fun onToastHintHidden(toastHint: ToastHintWrapper)
    }

    var hideHintListener: HideHintListener? = null

    val hintViews: MutableMap<HintTarget, HintView> = LinkedHashMap()

    val toastHintViews: MutableMap<ToastHintWrapper, HintView> = LinkedHashMap()

    var viewFinderRect: Rect = Rect(Point(0f, 0f), Size2(0f, 0f))
}
