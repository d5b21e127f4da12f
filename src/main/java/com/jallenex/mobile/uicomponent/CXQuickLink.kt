package com.jallenex.mobile.uicomponent

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * A quick link: an icon above a short title, the whole link being one tap target.
 * [fallbackIconResId] is drawn when [iconResId] is 0 (no icon given). [style] CIRCULAR frames the
 * 32dp icon in a bordered 48dp circle; PLAIN draws the icon alone.
 */
@Composable
fun CXQuickLink(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    iconContentDescription: String?,
    @DrawableRes fallbackIconResId: Int,
    title: String,
    contentScale: ContentScale = ContentScale.Fit,
    style: CXQuickLinkStyle = CXQuickLinkStyle.CIRCULAR,
    onClick: () -> Unit
) {
    val resId = if (iconResId != 0) iconResId else fallbackIconResId
    Column(
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val icon = @Composable { iconModifier: Modifier ->
            Image(
                painter = painterResource(resId),
                contentDescription = iconContentDescription,
                contentScale = contentScale,
                modifier = iconModifier.size(32.dp)
            )
        }
        when (style) {
            CXQuickLinkStyle.CIRCULAR -> Box(
                modifier = Modifier
                    .size(48.dp)
                    .border(1.dp, DesignSystem.colors.borderNeutralDarkgray, CircleShape)
                    .background(DesignSystem.colors.backgroundNeutralWhite, CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                icon(Modifier)
            }
            CXQuickLinkStyle.PLAIN -> icon(Modifier)
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = 8.dp),
            color = DesignSystem.colors.contentNeutralPrimary,
            style = DesignSystem.typography.body3,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
