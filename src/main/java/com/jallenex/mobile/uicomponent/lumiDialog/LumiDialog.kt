package com.jallenex.mobile.uicomponent.lumiDialog

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.utility.generateSentence

/**
 * Shared constants and sample values for the dialog component; internal, so only this module can
 * read them.
 */
object LumiDialog {
    const val BLUR_RADIUS = 70
    const val DIM_AMOUNT = 0.4f
    /**
     * Distance in pixels used as the cut-off for hiding the overlay; it is a pixel count, not
     * density-independent.
     */
    const val OVERLAY_HIDE_THRESHOLD_PX = 50
    const val EXIT_ANIMATION_DURATION_MS = 400

    val SuccessLeadingIcon = Graphic(R.drawable.ic_3_0_image_filled, null)
    /**
     * Both long texts are built by generateSentence once, when the object is first used, and then
     * reused.
     */
    val longTitleText = generateSentence(30)
    val longBodyText = generateSentence(70)

    /**
     * Parameters for button configuration.
     *
     * @property title The button's title.
     * @property leadingIcon The optional leading icon for the button.
     * @property theme The optional theme of the button.
     * @property onClick The callback to be invoked when the button is clicked.
     */
    data class ButtonParams(
        val title: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme? = null,
        val onClick: (() -> Unit)? = null,
    )
}
