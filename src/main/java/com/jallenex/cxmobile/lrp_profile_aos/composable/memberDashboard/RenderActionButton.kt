package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Link row shown under a dashboard card: a leading icon and a title; the whole row is the tap
 * target. The icon is decorative (null contentDescription) because the title already says it.
 */
@Composable
fun renderActionButton(painter: Painter, title: String, onClick: () -> Unit) {
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = title,
            color = DesignSystem.colors.contentNeutralPrimary,
            style = DesignSystem.typography.body2
        )
    }
}
