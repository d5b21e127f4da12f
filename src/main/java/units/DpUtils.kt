package units

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels, with the given context's display metrics or,
 * without one, the system's.
 */
object DpUtils {
    @JvmStatic
    @JvmOverloads
    fun dpToPx(dp: Int, context: Context? = null): Int {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
    }
}
