package com.belritra.datacapture.core.ui

import android.content.Context
import android.widget.FrameLayout
import datacapture.DataCaptureContext
import proxy.IdOverlay
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The view that shows what a data capture context's frame source sees, with the overlays of its
 * modes on top.
 */
class DataCaptureView private constructor(
    context: Context,
    val dataCaptureContext: DataCaptureContext?
) : FrameLayout(context) {

    private val overlays = CopyOnWriteArrayList<IdOverlay>()

    /** The overlays added to this view, in the order they were added. */
    fun getOverlays(): List<IdOverlay> = overlays.toList()

    /** Adds an overlay (shrunk name kept as the code names it); adding it twice keeps one. */
    fun o(overlay: IdOverlay) {
        overlays.addIfAbsent(overlay)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView =
            DataCaptureView(context, dataCaptureContext)
    }
}
