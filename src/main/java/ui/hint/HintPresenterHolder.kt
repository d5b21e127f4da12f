package ui.hint

import com.belritra.datacapture.core.internal.sdk.ui.hint.e_2
import hints.HintContainer

/**
 * Stores a provider function, not an e_2 instance.
 */
internal class HintPresenterHolder(
    private val hintPresenter: () -> e_2,
) : HintContainer
