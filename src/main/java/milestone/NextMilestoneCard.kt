package milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp_profile_aos.composable.StatusPromptBanner
import com.jallenex.cxmobile.lrp_profile_aos.composable.milaNex.SPDetailsRolloverBanner
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import rewards.voucher.MilaNexNextMilestoneState
import rewards.voucher.PersonalizedPromptsState
import rewards.voucher.SpDetailsRolloverState

/**
 * The next-milestone card of the status points page: the header with its "view more" link, the
 * progress bar towards the next tier, the current status and the target, then the status points
 * rollover banner and the personalised prompt when there are ones to show.
 *
 * [header] is the rollover banner's heading and [title] the text under it; [tooltip] is the text of
 * its info icon.
 */
@Composable
fun NextMilestoneCard(
    data: MilaNexNextMilestoneState,
    personalizedPrompts: PersonalizedPromptsState?,
    spDetailsRollover: SpDetailsRolloverState?,
    title: String,
    header: String,
    tooltip: String,
    onViewMore: () -> Unit,
    onAction: (() -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = data.headerTitle,
                modifier = Modifier.weight(1f),
                color = DesignSystem.colors.contentNeutralPrimary,
                style = DesignSystem.typography.header3,
            )
            if (!data.hideViewMore) {
                Text(
                    text = data.viewMoreTitle,
                    modifier = Modifier.clickable { onViewMore() },
                    color = DesignSystem.colors.contentNeutralPrimary,
                    style = DesignSystem.typography.body2,
                )
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The bar's filled part is the progress drawable drawn over the given share of the width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp))
        ) {
            Image(
                painter = ColorPainter(colorResource(data.targetBGColor)),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
            Image(
                painter = ColorPainter(colorResource(data.progressBGColor)),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(data.progress.coerceIn(0f, 1f)).height(8.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = data.currentStatusTitle,
                modifier = Modifier.weight(1f),
                color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                style = DesignSystem.typography.body3,
            )
            Image(
                painter = painterResource(data.targetIcon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = data.targetItemTitle,
                color = DesignSystem.colors.contentNeutralPrimary,
                style = DesignSystem.typography.body3,
            )
        }
        data.leftMilaNexContent?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = it, color = DesignSystem.colors.contentNeutralPrimary, style = DesignSystem.typography.body2)
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = data.targetMessage,
            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
            style = DesignSystem.typography.body3,
        )
        spDetailsRollover?.let {
            Spacer(modifier = Modifier.height(16.dp))
            SPDetailsRolloverBanner(points = it, title = header, capMessage = title, tooltipText = tooltip)
        }
        personalizedPrompts?.let {
            Box(modifier = Modifier.padding(top = 16.dp)) {
                StatusPromptBanner(it) { onAction?.invoke() }
            }
        }
    }
}
