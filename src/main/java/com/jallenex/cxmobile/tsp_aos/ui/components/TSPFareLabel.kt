/*
 * Renders a rounded chip whose background comes from the fare class. Inside a single row, it shows
 * the cabin text, then optionally the fare tier name, then optionally a short dash followed by a
 * booking-class string. The background and the cabin and tier text colours all resolve from the
 * same FareClass. The booking-class text uses a fixed design-system gray instead. A non-null
 * testTag adds suffixed tags to the cabin and tier texts only.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.resolveColor
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.fare.model.FareClass
import app.fare.model.FareTier
import localization.LocalizedStrings
import theme.AppTheme
import theme.Theme

/**
 * Optional parts depend only on the arguments: e.g. showRbd = true with rbd = "" shows neither the
 * dash nor the booking-class text, and fareTier = null hides the tier name.
 */
@Composable
fun TSPFareLabel(
    modifier: Modifier = Modifier,
    fareClass: FareClass,
    fareTier: FareTier? = null,
    rbd: String = "",
    showRbd: Boolean = false,
    testTag: String? = null,
) {
    // Height IntrinsicSize.Min sizes the box to its content's minimum intrinsic height, and
    // CenterStart keeps the row left-aligned within any extra width the caller's modifier gives.
    Box(
        modifier = modifier
            .background(resolveColor(fareClass.bgColorId), shape = RoundedCornerShape(4.dp))
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = fareClass.cabinText,
                modifier = Modifier.semantics {
                    // The tag is set only when testTag is non-null: testTag "fare" yields
                    // "fareCabinClassLabel".
                    if (testTag != null) {
                        this.testTag = testTag + "CabinClassLabel"
                    }
                },
                style = AppTheme.textStyles.body.copy(
                    color = resolveColor(fareClass.textColorId),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp
                )
            )
            if (fareTier != null) {
                // A non-null tier equal to FareTier.UNKNOWN is also suppressed, so only known
                // tiers show their fareName.
                if(fareTier != FareTier.UNKNOWN) {
                    Text(
                        text = fareTier.fareName,
                        modifier = Modifier.padding(start = 4.dp)
                            .semantics {
                                if (testTag != null) {
                                    this.testTag = testTag + "FareTypeLabel"
                                }
                            },
                        style = AppTheme.textStyles.body.copy(
                            color = resolveColor(fareClass.textColorId),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
            if (showRbd) {
                if (rbd.isNotEmpty()) {
                    // Inside the 16dp square, 3dp vertical padding leaves a 10dp-tall area where
                    // the 1dp divider sits centred, acting as a dash between the earlier labels
                    // and the booking-class text.
                    Box(
                        modifier = Modifier
                            .width(16.dp)
                            .height(16.dp).padding(vertical = 3.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Divider(
                            thickness = 1.dp,
                            modifier = Modifier.padding(vertical = 1.dp),
                            color = resolveColor(Theme.colors.linePrimary)
                        )
                    }
                    // Every "{{rbd}}" placeholder in the localized template is replaced with rbd;
                    // unlike the other texts, this one gets no test tag.
                    Text(
                        text = LocalizedStrings.getLocalizedString("tsp.mobile.common.classType")
                            .replace("{{rbd}}", rbd)
                        ,
                        style = AppTheme.textStyles.body.copy(
                            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }
    }
}
