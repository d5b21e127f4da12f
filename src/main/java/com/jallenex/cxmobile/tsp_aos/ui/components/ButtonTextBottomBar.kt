package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import colorresolver.resolve
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.ButtonTheme
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CXCtaButton
import theme.Theme

/**
 * ButtonTextBottomBar Composable
 * 
 * A fixed bottom bar with optional divider, leading content, and buttons.
 * 
 * **Component Hierarchy:**
 * ```
 * Column (modifier, full-width, Top alignment)
 *   ├── [if isLoading] HorizontalDivider (1.dp, theme divider color)
 *   └── Column (full-width, horizontal padding 24.dp, Top alignment)
 *       ├── [if leadingContent != null]
 *       │   ├── Spacer (16.dp)
 *       │   └── leadingContent
 *       ├── [if primaryButton != null || secondaryButton != null]
 *       │   ├── Spacer (16.dp)
 *       │   └── Row (full-width, spacedBy 15.dp, CenterVertically)
 *       │       ├── [if secondaryButton != null]
 *       │       │   └── CXCtaButton (SECONDARY theme, text = secondaryButton.text)
 *       │       └── [if primaryButton != null]
 *       │           └── CXCtaButton (PRIMARY theme, text = primaryButton.text)
 *       └── bottomSpacer
 * ```
 * 
 * @param modifier Modifier to be applied to the root composable
 * @param leadingContent Optional content shown above the buttons.
 * @param primaryButton Optional primary button configuration.
 *                       If null, the primary button is not shown.
 * @param secondaryButton Optional secondary button configuration.
 *                         If null, the secondary button is not shown.
 * @param isLoading When true, a divider is shown at the top. When false, the divider is hidden.
 * @param testTagPrefix Prefix for test tags to identify this bottom bar in tests
 */
@Composable
fun ButtonTextBottomBar(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    primaryButton: BottomBarButton? = null,
    secondaryButton: BottomBarButton? = null,
    isLoading: Boolean = false,
    testTagPrefix: String = ""
) {
    // The root always fills the width and its height wraps the content, so the bar only takes the
    // vertical space its children need.
    Column(
        modifier = modifier
            .fillMaxWidth(),  // Full width, height wraps content
        verticalArrangement = Arrangement.Top,  // Content at top
        horizontalAlignment = Alignment.Start
    ) {
        // Divider above content (always show when loading)
        if (isLoading) {
            // The divider depends on the bar-level isLoading flag alone, not on either button's
            // own isLoading, so it appears whenever the bar is loading, even with no buttons.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Theme.colors.linePrimary.resolve()
            )
        }
        
        // Main content column with padding
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,  // horizontalPadding
                    vertical = 0.dp
                ),
            verticalArrangement = Arrangement.Top,  // Content starts at top
            horizontalAlignment = Alignment.Start
        ) {
            // Optional leading content
            if (leadingContent != null) {
                Spacer(modifier = Modifier.height(16.dp))
                // Leading content is placed above the button row, so any text or summary sits on
                // top of the actions.
                leadingContent()
            }
            
            // Button Section (shown when either button is not null)
            if (primaryButton != null || secondaryButton != null) {
                Spacer(modifier = Modifier.height(16.dp))

                // The row is emitted only if at least one button is non-null; with both null, only
                // the leading content and the bottom spacer remain.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),  // Fixed 15.dp spacing
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Secondary button - rendered first
                    if (secondaryButton != null) {
                        // Both buttons use weight(1f), so they split the width left after the
                        // 15.dp gap equally; a lone button takes the full width, while a 327.dp
                        // row gives each of two buttons 156.dp.
                        CXCtaButton(
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    // An explicit Button role keeps the control announced as a
                                    // button by accessibility services, whatever semantics the
                                    // button itself sets.
                                    this.role = Role.Button
                                    testTag = "${testTagPrefix}BottomBarSecondary"
                                },
                            theme = ButtonTheme.SECONDARY,
                            isLoading = secondaryButton.isLoading,
                            text = secondaryButton.text,
                            onClick = secondaryButton.onClick ?: {}
                        )
                    }

                    // Primary button - rendered second
                    if (primaryButton != null) {
                        // The primary button comes second in the row, which puts it at the end
                        // side, after the secondary one.
                        CXCtaButton(
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    // A null onClick is replaced with an empty lambda, so the
                                    // button still renders and tapping it does nothing.
                                    this.role = Role.Button
                                    testTag = "${testTagPrefix}BottomBarPrimary"
                                },
                            theme = ButtonTheme.PRIMARY,
                            isLoading = primaryButton.isLoading,
                            text = primaryButton.text,
                            onClick = primaryButton.onClick ?: {}
                        )
                    }
                }
            }
            
            // Always show bottom spacer
            BottomSpacer()
        }
    }
}
