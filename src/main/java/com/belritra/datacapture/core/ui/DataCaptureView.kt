package com.belritra.datacapture.core.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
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

    init {
        // The preview of the context's camera fills the view; its texture goes to the camera.
        addView(TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                    dataCaptureContext?.frameSource?.setPreviewTexture(surface)
                }

                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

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
