package style

import com.belritra.datacapture.core.internal.sdk.extensions.j_2
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush

/**
 * How an overlay draws a shape: fill colour, stroke colour (packed ARGB ints) and stroke width.
 */
data class Brush(
    val fillColor: Int,
    val strokeColor: Int,
    val strokeWidth: Float
) {
    companion object {
        /** The brush of a native brush: its colours packed, its stroke width unchanged. */
        @JvmStatic
        fun a(source: NativeBrush): Brush =
            Brush(j_2.a(source.fillColor), j_2.a(source.strokeColor), source.strokeWidth)
    }
}
