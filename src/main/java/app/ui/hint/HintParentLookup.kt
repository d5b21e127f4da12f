package app.ui.hint

import android.view.ViewGroup

/**
 * Looks up the view group that holds the hint label; the label must already be attached.
 */
internal class HintParentLookup(private val hint: HintPresenter) : Function0<ViewGroup> {
    override fun invoke(): ViewGroup = hint.hintView.parent as ViewGroup
}
