/*
 * Draws a loyalty progress card with Jetpack Compose: a header row, a vertical track linking the
 * current tier to the next target, and optional rollover and prompt banners below it. Every value
 * comes from the state objects and strings passed in, and the card keeps no state of its own. The
 * only non-visual work is tagging: the local tagging context is merged with a fixed pillar and
 * name, and a tracking call is sent when the prompt banner is tapped. LeftPointItem draws the
 * highlighted pill that appears under the target title when the state supplies a message for it.
 */
package obmeZa

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackImpressionClick
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.StatusPromptBanner
import com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex.SPDetailsRolloverBanner
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.ui.theme.AppConstants
import rewards.voucher.SpDetailsRolloverState
import rewards.voucher.MilaNexNextMilestoneState
import rewards.voucher.PersonalizedPromptsState
import app.dependencies.LocalTaggingContext

/**
 * Lays out its sections top to bottom in a fixed order: header, track with tier and target rows,
 * rollover banner, prompt banner. The two banners are drawn only when their state is non-null. The
 * three copy strings are passed to the rollover banner unchanged and default to empty.
 */
@Composable
fun MilaNexNextMilestone(
    state: MilaNexNextMilestoneState,
    personalizedPrompts: PersonalizedPromptsState? = null,
    spDetailsRollOverState: SpDetailsRolloverState? = null,
    spCopyPointsToBeAwarded: String = "",
    spCopyAwarded: String = "",
    spCopyAvailable: String = "",
    onClickLearnMore: () -> Unit,
    onActionClick: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // A safe cast, so when the context is not an AppCompatActivity this is null and the prompt
    // click still runs onActionClick but sends no tracking call.
    val activity = context as? AppCompatActivity
    // Built during composition from the current LocalTaggingContext and captured by the prompt
    // click lambda, so the click reports the context that was in scope when the card was composed.
    val baseTaggingBuilder =
        LocalTaggingContext.current
            .mergeWithConfig {
                setPillar("MEMBER")
                setName("MILANEX_DETAILS")
            }
    Column(Modifier.fillMaxWidth()) {
        // SpaceBetween pushes the header title to the start and the view-more link to the end of
        // the row.
        Row(
            Modifier.fillMaxWidth().padding(bottom = AppConstants.padding8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = state.headerTitle,
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = 20.sp,
                fontFamily = DesignSystem.typography.header3.fontFamily,
                lineHeight = 30.sp
            )
            // When hideViewMore is true, the link is not composed at all, so onClickLearnMore can
            // never fire.
            if (!state.hideViewMore) {
                Text(
                    modifier =
                        Modifier.clickable {
                            onClickLearnMore()
                        },
                    text = state.viewMoreTitle,
                    color = DesignSystem.colors.contentBrandJadeDefault,
                    style = DesignSystem.typography.body2
                )
            }
        }

        // IntrinsicSize.Max gives this Box the tallest intrinsic height of its children, which is
        // the content Column. The fillMaxHeight tracks below then stretch to exactly that height
        // instead of an unbounded or zero one.
        Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
            // Vertical progress track, its filled part and a fading overlay at the bottom
            Box(
                modifier =
                    Modifier
                        .padding(start = AppConstants.barStartPadding, top = AppConstants.barTopPadding)
                        .background(
                            DesignSystem.colors.backgroundNeutralMediumgray,
                            shape = RoundedCornerShape(
                                AppConstants.padding6
                            )
                        )
                        .width(AppConstants.padding4)
                        .fillMaxHeight()
            )
            // This is the same track again in the progressBGColor resource. The extra bottom
            // padding makes it end above the gray track, and because Box draws children in order,
            // it covers the gray one wherever they overlap.
            Box(
                modifier =
                    Modifier
                        .padding(
                            start = AppConstants.barStartPadding,
                            top = AppConstants.barTopPadding,
                            bottom = AppConstants.barBottomPadding
                        )
                        .background(
                            colorResource(id = state.progressBGColor),
                            shape = RoundedCornerShape(AppConstants.padding6)
                        )
                        .width(AppConstants.padding4)
                        .fillMaxHeight()
            )
            // The overlay fades from transparent to white along the diagonal from the top-left to
            // the far corner. It is bottom-aligned and drawn after both tracks, so it softens
            // their lower ends. Because it has no top padding, it depends only on the bottom edge
            // of the Box.
            Box(
                Modifier
                    .padding(start = AppConstants.barStartPadding)
                    .background(
                        brush =
                            Brush.linearGradient(
                                colors = listOf(Color.Transparent, Color.White),
                                start = Offset.Zero,
                                end = Offset.Infinite
                            )
                    )
                    .size(AppConstants.padding4, AppConstants.padding8)
                    .align(Alignment.BottomStart)
            )
            Column {
                Row(Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(start = AppConstants.padding4),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Color.Unspecified keeps the tier drawable's own colors instead of
                        // tinting it with the content color.
                        Icon(
                            painter = painterResource(id = state.currentTier.tierIcon()),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        // The fill height is barMaxHeight scaled by state.progress. For example,
                        // if barMaxHeight were 100.dp and progress 0.5, the Box would be 50.dp
                        // tall. Because padding comes before background, only the lower 46.dp is
                        // painted. A scaled height of 4.dp or less shows no fill at all.
                        Box(
                            modifier =
                                Modifier
                                    .size(AppConstants.padding4, AppConstants.barMaxHeight * state.progress)
                                    .padding(top = AppConstants.padding4)
                                    .background(
                                        state.currentTier.tierColor,
                                        shape = RoundedCornerShape(AppConstants.padding6)
                                    )
                        )
                    }
                    // The bottom padding separates the current-tier text from the target row and
                    // adds height that the stretched tracks follow.
                    Column(modifier = Modifier.padding(start = AppConstants.padding8, bottom = AppConstants.padding18)) {
                        Text(
                            text = state.currentStatusTitle,
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.Bold,
                            style = DesignSystem.typography.subtitle1
                        )
                        Text(
                            text = state.currentTier.tierName,
                            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                            style = DesignSystem.typography.body2
                        )
                    }
                }
                Row(Modifier.fillMaxWidth()) {
                    // The target icon sits centered inside a fixed square whose background color
                    // comes from the state's targetBGColor resource.
                    Box(
                        modifier =
                            Modifier.size(AppConstants.padding18)
                                .background(
                                    colorResource(id = state.targetBGColor),
                                    RoundedCornerShape(AppConstants.padding8)
                                )
                    ) {
                        Image(
                            modifier =
                                Modifier.padding(AppConstants.iconPadding)
                                    .align(Alignment.Center),
                            painter = painterResource(id = state.targetIcon),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    }
                    Column(modifier = Modifier.padding(start = AppConstants.padding8)) {
                        Text(
                            text = state.targetItemTitle,
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.Bold,
                            style = DesignSystem.typography.subtitle1
                        )
                        // The pill is drawn only when leftMilaNexContent is non-null, and its text
                        // is passed in unchanged.
                        state.leftMilaNexContent?.let { message ->
                            LeftPointItem(message)
                        }
                        // The bottom spacing of the section depends on the pill. Without it,
                        // padding34 goes below the target message. With it, no padding is added,
                        // since the pill already adds height above the message.
                        Text(
                            modifier =
                                Modifier.padding(
                                    bottom =
                                        if (state.leftMilaNexContent == null) {
                                            AppConstants.padding34
                                        } else {
                                            0.dp
                                        }
                                ),
                            text = state.targetMessage,
                            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                            style = DesignSystem.typography.body2
                        )
                    }
                }
            }
        }

        // A spacer precedes the rollover banner so it does not touch the track section. The three
        // copy strings map to the title, cap message and tooltip in that order.
        spDetailsRollOverState?.let {
            Spacer(modifier = Modifier.height(AppConstants.padding8))
            SPDetailsRolloverBanner(
                points = it,
                title = spCopyPointsToBeAwarded,
                capMessage = spCopyAwarded,
                tooltipText = spCopyAvailable
            )
        }
        personalizedPrompts?.let { prompts ->
            Box(modifier = Modifier.padding(top = AppConstants.padding8)) {
                // On tap, onActionClick runs first, if given. Then an impression-click tag is
                // sent, combining the merged base builder with the prompt's own taggingImpression.
                // The tag is sent only when an activity is available.
                StatusPromptBanner(
                    state = prompts,
                    onClick = {
                        onActionClick?.invoke()
                        activity?.let { act ->
                            AdobeTaggingTracker(act).trackImpressionClick(
                                baseTaggingBuilder,
                                prompts.taggingImpression
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Renders a single message as a pill with an icon and text on the functional alert background. It
 * is used only for the optional left-points line under the target title.
 */
@Composable
fun LeftPointItem(targetMessage: String) {
    // The vertical padding comes before the background, so it adds space outside the colored pill.
    // The text's own padding adds space inside it.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier.padding(vertical = AppConstants.padding4)
                .background(
                    color = DesignSystem.colors.backgroundFunctionalAlert,
                    shape = RoundedCornerShape(AppConstants.padding4)
                )
    ) {
        // The icon is a fixed drawable of padding20 size, and its contentDescription is null, so
        // accessibility services skip it.
        Image(
            modifier =
                Modifier.padding(start = AppConstants.padding4)
                    .size(AppConstants.padding20),
            painter = painterResource(id = R.drawable.ic_next_milestone_left_status_points),
            contentScale = ContentScale.Fit,
            contentDescription = null
        )
        Text(
            text = targetMessage,
            modifier =
                Modifier.padding(
                    start = AppConstants.padding6,
                    end = AppConstants.padding4
                ).padding(vertical = AppConstants.padding4),
            color = DesignSystem.colors.contentNeutralPrimary,
            style = DesignSystem.typography.subtitle3
        )
    }
}
