/*
 * Supplies composable slot lambdas for lazy lists: an empty-state footer, a skeleton header row
 * and an indexed shimmer card, each drawn by a private composable below. Because the lambdas are
 * vals on an object, they are created once and the same instances are reused by every caller that
 * passes them.
 */
package app.melmelio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import color.ColorResolver
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState
import theme.Theme

object MelmeLioComposables {
    val placeholderLambda: @Composable LazyItemScope.() -> Unit = { EmptyPlaceholder() }
    val skeletonRowLambda: @Composable LazyItemScope.() -> Unit = { SkeletonRow() }
    /**
     * Receives the item index from the lazy scope and forwards it to ShimmerPlaceholder.
     */
    val shimmerLambda: @Composable LazyItemScope.(Int) -> Unit = { i -> ShimmerPlaceholder(i) }

    @Composable
    private fun EmptyPlaceholder() = FareListFooter()

    @Composable
    private fun ShimmerPlaceholder(index: Int) {
        // Each card is full width with a fixed height of 300dp. Padding comes before clip in the
        // modifier chain, so the radius8 rounded corners are cut on the inset area rather than on
        // the full-width bounds.
        TSPSkeletonLoadingView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space24)
                .height(300.dp)
                .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
            state = TSPSkeletonLoadingViewState(isLoading = true)
        )
    }

    @Composable
    private fun SkeletonRow() {
        // The themed primary background sits behind both the row and the divider, so the skeleton
        // shapes stand out against it.
        Column(
            modifier = Modifier.background(ColorResolver.resolve(Theme.colors.backgroundPrimary)),
            verticalArrangement = Arrangement.Top,
        ) {
            // A 48dp-high row holds two 60 by 12dp bars, packed at the start and centred
            // vertically.
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TSPSkeletonLoadingView(
                    modifier = Modifier.size(60.dp, 12.dp)
                        .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                    state = TSPSkeletonLoadingViewState(isLoading = true)
                )
                TSPSkeletonLoadingView(
                    modifier = Modifier.size(60.dp, 12.dp)
                        .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                    state = TSPSkeletonLoadingViewState(isLoading = true)
                )
            }
            // A 1dp divider below the row separates it from the next list item.
            HorizontalDivider(
                thickness = 1.dp,
                color = DesignSystem.colors.borderNeutralLightgray
            )
        }
    }
}
