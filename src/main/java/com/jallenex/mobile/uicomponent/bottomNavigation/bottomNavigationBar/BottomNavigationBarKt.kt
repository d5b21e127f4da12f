/*
 * Draws a Compose bottom navigation bar whose selected item follows the NavController's current
 * route, with ripples turned off and a shrinking ring drawn behind the selected icon after a tap.
 * BottomNavigationBar creates a coroutine scope and one Animatable, then passes both through
 * BottomNavigationLayout into BottomNavigationItems, which builds one BottomNavigationItem per
 * NavigationItem. Every click is reported to the optional listener, and choosing a new selectable
 * item restarts the ring animation before navigating. Icons come from drawable resources when both
 * resource ids are set, otherwise from image URLs, and labels are auto-sized single-line text.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.navigateTo
import com.jallenex.mobile.uicomponent.extensions.toDp
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.AutoSizeText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BottomNavigationBar(
    navController: NavController,
    modifier: Modifier,
    backgroundColor: Color,
    items: List<NavigationItem>,
    listener: BottomNavigationBarListener?,
    accessibilityTexts: List<String>?
) {
    // The remembered scope outlives recompositions, so an animation launched from a click keeps
    // running while the bar redraws.
    val scope = rememberCoroutineScope()
    // All items share this one Animatable, whose value is the ring radius in pixels; starting at 0
    // means no ring shows until the first tap.
    val animatedSize = remember { Animatable(0f) }

    // Ripple effects are disabled for the whole bar
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        BottomNavigationLayout(
            modifier = modifier,
            backgroundColor = backgroundColor,
            navController = navController,
            items = items,
            listener = listener,
            scope = scope,
            animatedSize = animatedSize,
            accessibilityTexts = accessibilityTexts
        )
    }
}

@Composable
private fun RowScope.BottomNavigationItems(
    navController: NavController,
    items: List<NavigationItem>,
    listener: BottomNavigationBarListener?,
    scope: CoroutineScope,
    animatedSize: Animatable<Float, *>,
    accessibilityTexts: List<String>?
) {
    // Reading the back stack as state recomposes the bar on every navigation change, so selection
    // also follows navigation that starts outside this bar.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = currentBackStackEntry?.destination?.route

    items.forEachIndexed { index, item ->
        val selected = currentRoute == item.route

        BottomNavigationItem(
            selected = selected,
            onClick = {
                listener?.selectedItemDidClick(index)

                if (selected) {
                    listener?.selectedItemDidReselect(index)
                } else {
                    // Items with canSelected false get only the listener callback: no animation
                    // and no navigation.
                    if (item.canSelected) {
                        scope.launch {
                            // The radius jumps to 24 and then shrinks to 0 over 500 ms. The ring
                            // is drawn only by the selected item, so once navigation changes the
                            // route, the newly selected item shows this shared value.
                            animatedSize.snapTo(24f)
                            animatedSize.animateTo(0f, animationSpec = tween(500))
                        }
                        navController.navigateTo(item.route)
                    }
                }
            },
            icon = {
                NavigationItemIcon(
                    item = item,
                    selected = selected,
                    animatedSize = animatedSize
                )
            },
            label = {
                NavigationItemLabel(accessibilityTexts, index, item, selected)
            },
            selectedContentColor = colorResource(item.selectedTextColor),
            unselectedContentColor = colorResource(item.normalTextColor),
            alwaysShowLabel = true
        )
    }
}

@Composable
private fun BottomNavigationLayout(
    modifier: Modifier,
    backgroundColor: Color,
    navController: NavController,
    items: List<NavigationItem>,
    listener: BottomNavigationBarListener?,
    scope: CoroutineScope,
    animatedSize: Animatable<Float, *>,
    accessibilityTexts: List<String>?,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor
    ) {
        BottomNavigationItems(
            navController = navController,
            items = items,
            listener = listener,
            scope = scope,
            animatedSize = animatedSize,
            accessibilityTexts = accessibilityTexts
        )
    }
}

@Composable
private fun NavigationItemIcon(
    item: NavigationItem,
    selected: Boolean,
    animatedSize: Animatable<Float, *>
) {
    val drawableId: Int
    val width: Float
    val height: Float
    // Drawables are used only when both resource ids are set. Otherwise the size falls back to 24
    // by 24, and drawableId 0 is never loaded because the same check guards the Image below.
    if (item.selectedImageRes != null && item.normalImageRes != null) {
        drawableId = if (selected) item.selectedImageRes else item.normalImageRes
        val painter = painterResource(id = drawableId)
        // Without an explicit image size the drawable's intrinsic size is used
        width = item.imageSize?.width?.toFloat() ?: painter.intrinsicSize.width.toDp
        height = item.imageSize?.height?.toFloat() ?: painter.intrinsicSize.height.toDp
    } else {
        width = 24f
        height = 24f
        drawableId = 0
    }

    Box(
        modifier = Modifier.size(max(width.dp, height.dp)),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            val circleColor = colorResource(item.animationCircleColor)
            Canvas(
                Modifier
                    .size((width * 1.2).dp, (height * 1.2).dp)
            ) {
                drawAnimationCircle(animatedSize, circleColor)
            }
        }

        if (item.selectedImageRes != null && item.normalImageRes != null) {
            Image(
                painter = painterResource(drawableId),
                modifier = Modifier.size(width.dp, height.dp),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        } else {
            NavigationIcon(
                unselectedImageUrl = item.normalImageUrl,
                selectedImageUrl = item.selectedImageUrl,
                width = width,
                selected = selected,
                height = height
            )
        }
    }
}

@Composable
private fun NavigationItemLabel(
    accessibilityTexts: List<String>?,
    index: Int,
    item: NavigationItem,
    selected: Boolean
) {
    BoxWithConstraints {
        // The label shows the accessibilityTexts entry at this item's index. It falls back to the
        // title when the list is null or too short.
        val text: String = accessibilityTexts?.getOrNull(index) ?: run {
            item.title
        }
        AutoSizeText(
            text = text,
            modifier = Modifier
                .height(16.dp)
                .width(maxWidth + 16.dp)
                .padding(top = 0.dp)
                .semantics {
                    // Screen readers get item.accessibility, or the title when that is null,
                    // independent of the visible text.
                    contentDescription = item.accessibility ?: item.title
                },
            fontSize = if (selected) {
                item.selectedTextSizeSP.sp
            } else {
                item.normalTextSizeSP.sp
            },
            fontFamily = if (selected) {
                FontFamily(Font(item.selectedTextFont))
            } else {
                FontFamily(Font(item.normalTextFont))
            },
            letterSpacing = 0.3.sp,
            alignment = Alignment.Center,
            maxLines = 1,
        )
    }
}

private fun DrawScope.drawAnimationCircle(
    animatedSize: Animatable<Float, *>,
    color: Color
) {
    // Stroke(5f) draws a 5px ring rather than a filled disc, centred in the canvas. As the radius
    // shrinks toward 0 over the 500 ms, the ring closes in on the centre.
    drawCircle(
        color = color,
        radius = animatedSize.value,
        style = Stroke(5f)
    )
}
