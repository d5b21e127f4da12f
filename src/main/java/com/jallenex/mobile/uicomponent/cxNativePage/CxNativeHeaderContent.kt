/*
 * Lays out the top bar's contents below the status bar: a row holding the back icon, the title and
 * an optional share button, with a one-dp divider along the bottom. The back icon and title are
 * classic Android views hosted through AndroidView, and each is configured by the update callback
 * passed to it. Those callbacks and the share button all read from the same
 * CxNativeContentViewModel. The activity is passed on only to the back icon's update callback.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.R

class CxNativeHeaderContent(
    private val statusBarHeight: State<Float>,
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val activity: Activity
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        scope.apply {
            // Top padding equal to the status bar height pushes the content below the status bar,
            // into the 54 dp band the enclosing bar adds for it.
            Box(modifier = Modifier.padding(top = statusBarHeight.value.dp)) {

                // Within the 54 dp band, 12 dp of vertical padding on each side leaves 30 dp,
                // which the fillMaxHeight icon takes up.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AndroidView(
                        { AppCompatImageView(it) },
                        modifier = Modifier.fillMaxHeight(),
                        update = CxNativeBackButtonStyle(nativeContentViewModel, activity)
                    )
                    // weight(1f, false) gives the title the space left after the other items
                    // without forcing it to fill that space. A long title is therefore held to
                    // what remains instead of pushing the share button out, while a short one
                    // keeps its own width.
                    AndroidView(
                        { CustomTextView(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentWidth()
                            .padding(horizontal = 11.dp)
                            .weight(1f, false),
                        update = CxNativeTitleColorStyle(nativeContentViewModel)
                    )

                    // Visibility follows needShowShareBtn as read during composition, and changes
                    // to it animate the button in or out.
                    AnimatedVisibility(
                        visible = nativeContentViewModel.needShowShareBtn,
                        content = { CxNativeShareButton(nativeContentViewModel)(Modifier) }
                    )
                }

                // Aligning to the box's bottom puts the line under the row. The layout step
                // measures the divider and places it at its own origin, unchanged.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                        .align(Alignment.BottomCenter),
                    color = colorResource(R.color.header_divider_line_grey),
                    thickness = 1.dp
                )
            }
        }
    }
}
