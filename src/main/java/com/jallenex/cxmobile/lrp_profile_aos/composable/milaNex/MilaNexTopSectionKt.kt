/*
 * Builds the top card of a points-details profile screen in Jetpack Compose: a title, the current
 * point total, an earning-period text with the expiry date filled in, an optional breakdown of
 * earning buckets with a cobrand-card prompt, and a calculator button. MilaNexTopSection takes its
 * values from MilaNexViewModel and its text from LrpDataSource keys. The bucket breakdown and the
 * cobrand prompt appear only when LrpProfileUtils.isYtdOnboardingEnabled() returns true. The two
 * link helpers open a web view through openWebView, and the calculator helper also records a click
 * with AdobeTaggingTracker.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.LrpDataSource
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.Divider
import com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards.openWebView
import com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard.renderActionButton
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.milaNex.MilaNexViewModel
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.setHtmlLinkText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.ui.theme.AppConstants
import rewards.voucher.MilaNexBucketState
import app.member.tracking.MemberTrackingKeys
import app.dependencies.LocalTaggingContext

/**
 * Opens the view model's applyUrl in a web view with no displayed text; the cobrand card uses it
 * as its click action, and a null activity is passed on unchanged.
 */
fun openViewModelLink(
    activity: AppCompatActivity?,
    milaNexViewModel: MilaNexViewModel
) {
    openWebView(
        activity = activity,
        url = milaNexViewModel.applyUrl,
        displayedText = null
    )
}

/**
 * Draws one 24dp-high bucket row: an optional icon, the title, then the points and optional suffix
 * pushed to the right end, all in the bucket's title color.
 */
@Composable
fun StatusPointEarnedFromItem(modifier: Modifier = Modifier, item: MilaNexBucketState) {
    val designSystem = DesignSystem
    Row(
        modifier = modifier
            .height(24.dp)
            .fillMaxWidth()
            .background(designSystem.colors.backgroundNeutralWhite),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When getBucketIcon returns null no icon is drawn, so the title starts at the left edge
        // plus its 8 padding; an Unspecified tint keeps the drawable's own colors.
        item.getBucketIcon()?.let { bucketIcon ->
            Icon(
                painter = bucketIcon,
                contentDescription = "",
                modifier = Modifier.size(20.dp, 20.dp),
                tint = Color.Unspecified
            )
        }

        Text(
            text = item.title,
            fontWeight = FontWeight.Normal,
            color = item.getBucketTitleColor(),
            style = designSystem.typography.subtitle1,
            modifier = Modifier.padding(start = AppConstants.padding8),
            )
        // The weighted spacer takes all the width left over, so the points and suffix line up at
        // the right edge in every row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = item.points,
            fontWeight = FontWeight.Bold,
            color = item.getBucketTitleColor(),
            style = designSystem.typography.body1,
        )
        // The suffix follows the points directly with no padding between them; with a null suffix
        // the points end the row.
        item.suffix?.let {
            Text(
                text = it,
                fontWeight = FontWeight.Normal,
                color = item.getBucketTitleColor(),
                style = designSystem.typography.body1,
            )
        }
    }
}

/**
 * Opens the calculator URL read from the data source first, then records the click, so the web
 * view is requested even when tracking is skipped.
 */
fun openCalculatorLink(
    activity: AppCompatActivity?,
    dataSource: LrpDataSource,
    taggingContext: TaggingContext
) {
    openWebView(
        activity = activity,
        url = dataSource.getString("profile.milaNexDetails.milaNexCalc.linkUrl"),
        displayedText = null
    )
    // The click is tagged with a copy of the screen's tagging context, overridden to the MEMBER
    // pillar and the MILANEX_DETAILS name, rather than with the context as received.
    val clickTaggingContext = taggingContext.overrideWithConfig {
        setPillar("MEMBER")
        setName("MILANEX_DETAILS")
    }
    // The tracker is built from the activity, so with a null activity no click is tagged, while
    // openWebView above still receives the null activity.
    if (activity != null) {
        AdobeTaggingTracker(activity).trackClick(
            clickTaggingContext,
            MemberTrackingKeys.spCalculatorBtn
        )
    }
}

@Composable
fun MilaNexTopSection(
    dataSource: LrpDataSource,
    milaNexViewModel: MilaNexViewModel
) {

    // The tagging context is read here during composition and captured by the calculator's onClick
    // lambda, because a CompositionLocal cannot be read inside a click callback.
    val taggingContext = LocalTaggingContext.current
    val iconR = R.drawable.ic_status_points_calculator
    val designSystem = DesignSystem
    // The safe cast yields null when the composition's context is not an AppCompatActivity, and
    // that null flows into both link helpers.
    val activity = LocalContext.current as? AppCompatActivity
    // These three values are read through property delegation from holders the view model exposes,
    // so reading them here ties this composable to their changes and it recomposes when they
    // change.
    val showApplyCobrandCard by remember { milaNexViewModel.canApplyCobrandCard }
    val earnedList by remember { milaNexViewModel.milaNexBucketList }
    val expiryDate by remember { milaNexViewModel.expiryDate }

    // Clip comes before background so the white fill follows the 8dp rounded corners that the
    // shadow uses as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(8.dp),
                spotColor = designSystem.colors.borderNeutralDarkgray
            )
            .clip(RoundedCornerShape(8.dp))
            .background(designSystem.colors.backgroundNeutralWhite)
    ) {
        // Only the text content gets the horizontal padding; the calculator button sits outside
        // this inner column and so spans the card's full width.
        Column(modifier = Modifier.padding(horizontal = AppConstants.paddingLarge)) {
            Text(
                text = dataSource.getString("profile.milaNexDetails.milaNex.title"),
                fontWeight = FontWeight.Normal,
                color = designSystem.colors.contentFunctionalReminder,
                style = designSystem.typography.subtitle1,
                modifier = Modifier.padding(top = AppConstants.paddingLarge)
            )

            // The integer total is turned into a string and then grouped with
            // addThousandsSeparators, so a value such as 12345 is shown in digit groups of three.
            Text(
                text = milaNexViewModel.getCurrentMilaNex().toString()
                    .addThousandsSeparators(),
                fontWeight = FontWeight.Normal,
                color = designSystem.colors.contentNeutralPrimary,
                style = designSystem.typography.display1
            )

            // The text goes through a CustomTextView because setHtmlLinkText works on that view;
            // the update block reads expiryDate, so it runs again when the date changes. If the
            // string has no {{expiryDate}} placeholder, it is shown unchanged.
            AndroidView(
                modifier = Modifier.padding(top = AppConstants.padding8),
                update = { textView ->
                    textView.setHtmlLinkText(
                        dataSource.getString("profile.milaNexDetails.spEarningPeriod")
                            .replace("{{expiryDate}}", expiryDate)
                    )
                    textView.setCustomStyle(CustomTextView.CustomStyle.Body_14)
                }, factory = ::CustomTextView)

            // The flag is checked on every recomposition, and when it is false the divider,
            // heading, bucket rows and cobrand prompt are all left out.
            if (LrpProfileUtils.isYtdOnboardingEnabled()) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppConstants.paddingMedium),
                    color = designSystem.colors.dividerSecondary
                )
                Text(
                    text = dataSource.getString("profile.milaNexDetails.earnFrom.title"),
                    fontWeight = FontWeight.Normal,
                    color = designSystem.colors.contentNeutralSecondaryDarkgray,
                    style = designSystem.typography.subtitle2,
                    modifier = Modifier.padding(top = AppConstants.paddingMedium)
                )

                // Draws one row per bucket in list order, each 8 below the last; an empty list
                // leaves only the heading.
                earnedList.forEach { item ->
                    StatusPointEarnedFromItem(modifier = Modifier.padding(top = AppConstants.padding8), item = item)
                }

                // The cobrand prompt follows the bucket rows and is shown only while the view
                // model's canApplyCobrandCard value is true.
                if (showApplyCobrandCard) {
                    ApplyCobrandCard(
                        dataSource = dataSource,
                        onClick = { openViewModelLink(activity, milaNexViewModel) }
                    )
                }

            }
        }

        //calculator button
        renderActionButton(
            painter = painterResource(iconR),
            title = dataSource.getString("profile.milaNexDetails.milaNexCalc.linkTitle"),
            onClick = {
                openCalculatorLink(activity, dataSource, taggingContext)
            },
        )
    }
}

/**
 * Draws a fixed-height rounded card with a horizontal gradient, a description on the left and an
 * apply title on the right; tapping it runs onClick.
 */
@Composable
fun ApplyCobrandCard(dataSource: LrpDataSource, onClick: () -> Unit) {
    val designSystem = DesignSystem
    // Clip comes before the gradient background so the gradient has rounded corners. Because
    // clickable comes after the horizontal padding, only the area inside that padding reacts to
    // taps.
    Row(
        modifier = Modifier
            .padding(top = AppConstants.padding8)
            .height(AppConstants.cardHeight)
            .wrapContentWidth()
            .clip(RoundedCornerShape(AppConstants.padding8))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFD2E6E8),
                        Color(0xFFF1F4F1)
                    ),
                )
            )
            .padding(horizontal = AppConstants.paddingMedium)
            .clickable {
               onClick.invoke()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dataSource.getString("profile.milaNexDetails.earnFrom.cobrandCard.noCard.description"),
            fontWeight = FontWeight.Normal,
            color = designSystem.colors.contentNeutralPrimary,
            style = designSystem.typography.body3,
        )

        // The weighted spacer pushes the apply title to the right end of the card, away from the
        // description.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = dataSource.getString("profile.milaNexDetails.earnFrom.cobrandCard.applyNow.title"),
            fontWeight = FontWeight.Normal,
            color = designSystem.colors.contentBrandJadeDefault,
            style = designSystem.typography.subtitle1,
        )
    }
}
