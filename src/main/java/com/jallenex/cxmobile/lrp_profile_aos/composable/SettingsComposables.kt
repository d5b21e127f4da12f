/*
 * Stateless Compose building blocks for a settings screen: a section heading, a toggle row with an
 * optional subtitle, a tappable card, a tappable row button, a divider and the forward arrow that
 * the card and button share. Each one reads LocalScaffoldContentPadding.current and keeps only its
 * horizontal part through horizontalOnly, so every item lines up with the same side insets. The
 * items do not repeat the scaffold's vertical padding. The card and button attach their own
 * remembered MutableInteractionSource with indication set to null, so taps run the callback
 * without a ripple.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.jallenex.cxmobile.lrp.common.LocalScaffoldContentPadding
import com.jallenex.cxmobile.lrp.common.ScaffoldContentPaddingProvider
import com.jallenex.cxmobile.lrp.utils.copy
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.utils.horizontalOnly
import com.jallenex.mobile.uicomponent.jetpackCompose.Body2
import com.jallenex.mobile.uicomponent.jetpackCompose.Header4
import com.jallenex.mobile.uicomponent.jetpackCompose.Header5
import com.jallenex.mobile.uicomponent.jetpackCompose.ToggleButton

/**
 * Holds no state; each function draws only from its arguments, resources and the scaffold padding
 * local.
 */
@Suppress("UNUSED")
object SettingsComposables {
    /**
     * Pads the heading with the scaffold's horizontal insets and sets the top to 32dp, which
     * separates a section heading from the content above it.
     */
    @Composable
    fun renderTitle(title: String, modifier: Modifier = Modifier) {
        Box(
            modifier =
                modifier.padding(
                    LocalScaffoldContentPadding
                        .current
                        .horizontalOnly()
                        .copy(top = 32.dp),
                ),
        ) {
            Header4(title)
        }
    }

    /**
     * The panel stores nothing, so the toggle shows whatever checked value the caller passes on
     * each recomposition. The 4dp spacing only takes effect when a subtitle is present, because
     * otherwise the column has a single child.
     */
    @Composable
    fun renderTogglePanel(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String? = null,
        checked: Boolean,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier =
                modifier.padding(
                    LocalScaffoldContentPadding
                        .current
                        .horizontalOnly(),
                ),
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets the title take all width the toggle leaves, which pins the toggle
                // to the end and makes long titles wrap instead of pushing the toggle out.
                Header4(title, Modifier.weight(1f))
                ToggleButton(checked = checked, enabled = enabled, onClick = onClick)
            }
            if (subtitle != null) {
                Body2(
                    subtitle,
                    color = colorResource(R.color.neutral_500),
                )
            }
        }
    }

    /**
     * The 24dp size is appended after the caller's modifier, and the content description gives
     * screen readers a label for the icon.
     */
    @Composable
    fun renderForwardArrow(modifier: Modifier = Modifier) {
        Image(
            painter = painterResource(id = R.drawable.icon_forward),
            contentDescription = "right arrow",
            modifier = modifier.size(24.dp, 24.dp),
        )
    }

    /**
     * The clickable sits before the padding in the chain, so it wraps the padded area: taps in the
     * side inset margins also reach onClick. The enabled flag gates those taps.
     */
    @Composable
    fun renderNextActionCard(
        painter: Painter,
        title: String,
        subtitle: String,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        enabled: Boolean = true,
    ) {
        // remember keeps one interaction source across recompositions rather than creating a new
        // one each time.
        val interactionSource = remember { MutableInteractionSource() }
        Card(
            modifier =
                modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        onClick = onClick,
                    )
                    .padding(
                        LocalScaffoldContentPadding
                            .current
                            .horizontalOnly()
                    ),
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp,
            content = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier =
                        Modifier.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                ) {
                    // The description is null because the title and subtitle texts carry the
                    // card's meaning.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                    // Weight 1 gives the texts the width left after the 40dp image, the 24dp arrow
                    // and two 8dp gaps. For example, an inner row 328dp wide leaves 328 - 40 - 24
                    // - 16 = 248dp for text.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title and subtitle share the same size, line height and font and
                        // differ only in weight.
                        Text(
                            text = title,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.cathaySans,
                            lineHeight = 18.sp,
                        )
                        Text(
                            text = subtitle,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.cathaySans,
                            lineHeight = 18.sp,
                        )
                    }
                    // The arrow keeps its space but is hidden when the card is not enabled
                    renderForwardArrow(
                        modifier =
                            Modifier.height(40.dp)
                                .alpha(
                                    if (enabled) {
                                        1.0f
                                    } else {
                                        // Alpha 0 hides the arrow but keeps its 24dp slot, so
                                        // title and subtitle wrap at the same width whether or not
                                        // the card is enabled. Enabled is also passed to clickable,
                                        // so a disabled card ignores taps.
                                        0.0f
                                    }
                                )
                    )
                }
            },
        )
    }

    /**
     * Unlike the card, this row has no enabled flag. A null onClick is wrapped in a lambda, so the
     * 74dp row stays clickable but does nothing.
     */
    @Composable
    fun renderButton(title: String, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(74.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick?.invoke() },
                    )
                    .padding(
                        LocalScaffoldContentPadding
                            .current
                            .horizontalOnly()
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 keeps the arrow at the row's end however long the title is.
            Header5(title, Modifier.weight(1f), lineHeight = 26.sp, fontSize = 18.sp)
            // The fixed 8dp gap stops a wrapping title from touching the arrow.
            Spacer(modifier = Modifier.width(8.dp))
            renderForwardArrow()
        }
    }

    /**
     * The padding follows fillMaxWidth, so the 1dp line is inset on both sides by the scaffold's
     * horizontal padding and lines up with the rows above it. Its color comes from the shared
     * uicomponent module's resources, not this module's R.
     */
    @Composable
    fun renderDivider(modifier: Modifier = Modifier) {
        Divider(
            color =
                colorResource(com.jallenex.mobile.uicomponent.R.color.header_divider_line_grey),
            thickness = 1.dp,
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        LocalScaffoldContentPadding
                            .current
                            .horizontalOnly()
                    ),
        )
    }
}
