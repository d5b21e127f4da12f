/*
 * Renders one clickable header item for a bottom sheet. It shows text when text is non-empty,
 * otherwise an icon when a drawable id is given, otherwise an empty box. Init must be called from
 * a composable scope. It first resolves the accessibility label, then builds a Box that carries
 * that label and a test tag. A tap on the Box runs onClick and shows no ripple, because indication
 * is null.
 */
package com.jallenex.mobile.uicomponent

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.accessibility.AccessibilityUtility

class CXBottomSheetTopBarItem(
    @DrawableRes val imageResId: Int? = null,
    val text: String? = null,
    private val accessibilityIdPrefix: String? = null,
    val iconContentDescription: String? = null,
    val onClick: () -> Unit = {},
) {
    @Composable
    fun Init() {
        // The label falls back from the caller's description to the close-action string from
        // AccessibilityUtility, then to an empty string. An empty value counts as missing at each
        // step, so iconContentDescription = "" still yields the close label.
        val iconDescription = iconContentDescription.takeUnless { it.isNullOrEmpty() }
            ?: AccessibilityUtility.getInstance()
                .getAccessibilityValue("uicomponent.a11y.action.close")
                .takeUnless { it.isNullOrEmpty() }
            ?: ""
        Box(
            modifier = Modifier
                .semantics {
                    // A null prefix becomes empty, so the tag is just BottomSheetHeaderItem; with
                    // the prefix "Login" it is LoginBottomSheetHeaderItem.
                    testTag = (accessibilityIdPrefix.orEmpty()) + "BottomSheetHeaderItem"
                    contentDescription = iconDescription
                }
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                ),
            content = {
                if (text.isNullOrEmpty().not()) {
                    // Text wins over the image, so when both are set imageResId is ignored.
                    Text(
                        text = text.orEmpty(),
                        color = colorResource(id = R.color.cx_lrp_link),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.cathay_sans_regular)),
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                } else if (imageResId != null) {
                    // The image gets an empty description because the Box's semantics already
                    // carry iconDescription.
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp),
                    )
                }

            })
    }

}
