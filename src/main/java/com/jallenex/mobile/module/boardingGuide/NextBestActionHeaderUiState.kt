/*
 * Holds the header text for a next-best-action card, with the message colour kept as a resource id
 * that becomes a Compose Color only inside composition, gray by default.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import cn.ixtafen.cxmobile.R

data class NextBestActionHeaderUiState(
    val title: String = "",
    val nextBestActionMessage: String = "",
    val nextBestActionMessageTextResId: Int = R.color.boarding_guide_page_common_text_color_gray
) {
    val nextBestActionMessageTextColor: Color
        @Composable get() = colorResource(nextBestActionMessageTextResId)
}
