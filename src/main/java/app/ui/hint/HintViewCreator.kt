/*
 * Inflates a hint TextView into the given container, adds it, and returns it. Each invocation adds
 * another view.
 */
package app.ui.hint

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.belritra.datacapture.core.R
import kotlin.jvm.functions.Function0

internal fun interface HintViewCreator : Function0<TextView> {
    companion object {
        operator fun invoke(container: ViewGroup): HintViewCreator {
            return HintViewCreator {
                val layoutInflater = LayoutInflater.from(container.context)
                // Passing false keeps the container's layout params but skips attaching, so
                // addView below does the attach.
                val view = layoutInflater.inflate(R.layout.sc_hint_view, container, false)
                // The layout's root must be a TextView, otherwise this cast throws.
                val hint = view as TextView
                container.addView(hint)
                hint
            }
        }
    }
}
