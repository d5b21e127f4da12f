package interpolator

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Timing curve of the tip fades: starts and ends slowly and is fastest half way, so an alpha
 * fade neither pops in nor cuts off.
 */
class FadeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (cos((input + 1) * PI) / 2.0 + 0.5).toFloat()
}
