/*
 * Implements HintContainer and keeps a function that supplies a HintPresenter.
 */
package ui.hint

import app.ui.hint.HintPresenter
import hints.HintContainer

internal class HintPresenterHolder(
    private val hintPresenter: () -> HintPresenter,
) : HintContainer
