/*
 * Composable bottom bar that stacks an optional divider, a padded block of caller content and an
 * optional pair of CTA buttons, then always ends with adaptive bottom padding. The outer column
 * spans full width with no padding. The caller's modifier is applied only to the inner column,
 * which adds 24dp horizontal padding. Each optional block is preceded by its own 16dp spacer, so
 * an omitted block leaves no gap. Button settings come from BottomBarButton, and a missing onClick
 * becomes a no-op handler.
 */
package app.fare.breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.TravelUIComponentTheme
import com.jallenex.cxmobile.tsp_aos.utils.UiUtils
import color.resolve
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton

/**
 * Renders an optional content area above an optional row of buttons.
 * When neither [primaryButton] nor [secondaryButton] is present, the button row is omitted.
 * Secondary leads and primary trails, each taking an equal share of the row width.
 */
@Composable
fun ButtonTextBottomBar(
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    primaryButton: BottomBarButton? = null,
    secondaryButton: BottomBarButton? = null,
    showDivider: Boolean = false,
) {
    // A fresh Modifier is used here, so the divider is never affected by the caller's modifier or
    // its padding.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = TravelUIComponentTheme.colors.divider.resolve(),
            )
        }

        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (content != null) {
                Spacer(modifier = Modifier.height(16.dp))
                content()
            }

            if (primaryButton != null || secondaryButton != null) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both buttons use weight 1f, so a lone button fills the whole row, while two
                    // buttons each get half of the width left after the 15dp gap.
                    secondaryButton?.let {
                        CXCtaButton(
                            theme = ButtonTheme.SECONDARY,
                            isLoading = it.isLoading,
                            text = it.text,
                            modifier = Modifier.weight(1f),
                            onClick = it.onClick ?: {}
                        )
                    }
                    primaryButton?.let {
                        CXCtaButton(
                            theme = ButtonTheme.PRIMARY,
                            isLoading = it.isLoading,
                            text = it.text,
                            modifier = Modifier.weight(1f),
                            onClick = it.onClick ?: {}
                        )
                    }
                }
            }

            // Bottom padding
            BottomSpacer()
        }
    }
}

@Composable
private fun BottomSpacer() {
    // Height comes from UiUtils.getAdaptiveBottomPadding, and this spacer is emitted even when the
    // content and both buttons are absent.
    Spacer(modifier = Modifier.height(UiUtils.getAdaptiveBottomPadding()))
}
