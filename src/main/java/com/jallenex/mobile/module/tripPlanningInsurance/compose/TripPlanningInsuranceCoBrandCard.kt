/*
 * Renders a fixed-height promotion card from a CoBrandCardModel, with an icon loaded from a URL on
 * the left and, on the right, a one-line title above a subtitle of up to two lines.
 * TripPlanningInsuranceCoBrandCard lays out the card and passes iconUrl to CoBrandCardImage.
 * CoBrandCardImage asks Glide for the image and shows IconPlaceholder for every request state
 * except success. The size, spacing and shape values at the top are shared by these composables so
 * the card, its shadow and its icon slot stay consistent.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.ixtafen.cxmobile.R

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.services.promotionService.dataModel.CoBrandCardModel
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * The card's height is fixed and never grows with its text. After the top and bottom space12
 * content padding, the rest of this height is shared by the icon and the text column, and the
 * title takes a fixed 22dp of it.
 */
private val CardHeight = 82.dp
private val ImageSize = 48.dp
private val ImageTextSpacing = DesignSystem.spacings.space8
/**
 * The Card and the shadow modifier get the same shape, so the blurred shadow follows the card's
 * rounded corners.
 */
private val CardShape = RoundedCornerShape(DesignSystem.radii.radius8)
private val CardContentPadding = PaddingValues(
    horizontal = DesignSystem.spacings.space16,
    vertical = DesignSystem.spacings.space12
)

/**
 * The Row gives the icon its fixed 48dp width plus the space8 gap first. The text column then
 * takes whatever width is left, through weight(1f).
 */
@Composable
fun TripPlanningInsuranceCoBrandCard(model: CoBrandCardModel) {
    // The horizontal padding comes before shadow in the chain, so the space24 side margins lie
    // outside both the shadow and the card surface. Zero offset and zero spread spread the 12dp
    // blur evenly on every side at 15% alpha.
    Card (
        modifier = Modifier
            .fillMaxWidth()
            .height(CardHeight)
            .padding(horizontal = DesignSystem.spacings.space24)
            .shadow(
                color = DesignSystem.colors.shadowPrimary.copy(alpha = 0.15f),
                blur = 12.dp,
                spread = 0.dp,
                offset = DpOffset.Zero,
                shape = CardShape
            ),
        shape = CardShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Row(
            modifier = Modifier
                .padding(CardContentPadding)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(ImageTextSpacing)
        ) {
            CoBrandCardImage(model.iconUrl)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // A fixed 22dp height with a single line means the subtitle always starts at the
                // same point, however long the title is.
                LumiTextView.BasicFormatted(
                    text = model.title,
                    modifier = Modifier.height(22.dp),
                    visuals = TextVisuals(
                        color =  DesignSystem.colors.contentNeutralPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.gtWalsheim),
                    constraints = TextConstraints(
                        maxLines = 1,
                    ),
                )
                // The subtitle has no fixed height of its own. If two lines of 12sp text need more
                // room than is left under the title, the card still keeps its fixed height.
                LumiTextView.BasicFormatted(
                    text = model.subTitle,
                    visuals =  TextVisuals(
                        color =  DesignSystem.colors.contentNeutralPrimary,
                        fontSize = 12.sp,
                        fontFamily = FontFamilies.roboto
                    ),
                    constraints = TextConstraints(
                        maxLines = 2,
                    )
                )
            }
        }
    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CoBrandCardImage(iconUrl: String?) {
    // iconUrl may be null and is passed to Glide unchanged. Whatever state a null or unloadable
    // URL produces, anything other than Success falls to the placeholder branch.
    GlideSubcomposition(
        model = iconUrl,
        modifier = Modifier.size(ImageSize)
    ) {
        // Shows the placeholder icon until the image has loaded, or when loading fails
        when (state) {
            is RequestState.Success -> Image(painter = painter, contentDescription = null)
            else -> IconPlaceholder()
        }
    }
}

@Composable
internal fun IconPlaceholder() {
    // The Box fills the slot it is placed in, which inside CoBrandCardImage is the 48dp square.
    // This centres the 40dp drawable with 4dp of space on each side.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.ic_3_0_brushwing), modifier = Modifier.size(40.dp), contentDescription = null)
    }
}
