/*
 * Holds the composable lambda drawn for each skeleton date cell: a 97 by 56 dp column with two
 * centred loading bars, 40 dp and 60 dp wide, separated by a design-system spacing. Keeping the
 * lambda as a stored value in an object means dateBarSkeletonItems passes the same instance to
 * items every time it is called.
 */
package app.ui.stickydatebar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import skeleton.ui.TSPSkeletonLoadingView
import skeleton.ui.TSPSkeletonLoadingViewState

object StickyDateBarComposables {
    /**
     * The index is ignored, so every placeholder cell looks the same.
     */
    val stickyDateBarLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->

        Column(
            modifier = Modifier.size(97.dp, 56.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TSPSkeletonLoadingView(
                modifier = Modifier
                    .size(40.dp, 12.dp)
                    .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                state = TSPSkeletonLoadingViewState(true),
            )

            Spacer(modifier = Modifier.height(DesignSystem.spacings.space8))

            // Both bars share the same height, corner radius and state, so only their width
            // differs.
            TSPSkeletonLoadingView(
                modifier = Modifier
                    .size(60.dp, 12.dp)
                    .clip(RoundedCornerShape(DesignSystem.radii.radius8)),
                state = TSPSkeletonLoadingViewState(true),
            )
        }
    }
}
