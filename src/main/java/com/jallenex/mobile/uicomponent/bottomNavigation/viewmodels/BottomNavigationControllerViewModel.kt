/*
 * Holds the configuration and runtime state of a bottom navigation scaffold: bar color and height,
 * the destination list, listeners and the bar's vertical offset. build() runs a caller block
 * against a builder and applies each configuration item, creating listenerList with one entry per
 * destination, aligned by index with navDestinationItems. The nested scroll connection slides
 * bottomBarOffsetHeightPx as content scrolls and snaps it open or shut after a fling, but
 * updateBarOffset applies this only when the selected destination allows auto-hide and its content
 * is tall enough. navBarListener keeps selectedIndex current, which both lists are indexed by.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels

import android.app.Application
import android.content.res.Resources

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AndroidViewModel

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilder
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilderImpl
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerConfigurationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestination
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithScrollState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageNavigationListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl
import com.jallenex.mobile.uicomponent.extensions.toDp

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A control scaffold includes the bottom navigation bar and nested scroll connections
 */
class BottomNavigationControllerViewModel(application: Application) :
    AndroidViewModel(application) {
    var bottomBarColor: Color = Color.White
    /**
     * Height in dp; bottomBarHeightPx converts it with the system density, e.g. 52 at density 3.0
     * gives 156 px.
     */
    var bottomBarHeight: Int = 52
    var navDestinationItems = MutableStateFlow<List<NavDestination>>(emptyList())
    var bottomNavigationBarListener: BottomNavigationBarListener? = null
    var backAction: (() -> Unit)? = null
    var startDestination: NavigationItem? = null
    /**
     * Index into both navDestinationItems and listenerList; changed only by navBarListener's click
     * callback.
     */
    var selectedIndex = 0
    /**
     * Stays -1 until the first reselect.
     */
    var reselectIndex: Int = -1
    /**
     * Flipped on every reselect, so observers should react to each change rather than to true or
     * false.
     */
    var scrollToTopTrigger = MutableStateFlow(false)
    /**
     * Each entry is a ScrollState, a ContentPageListeners or null, matching the destination type
     * at the same index.
     */
    var listenerList: List<Any?> = emptyList()

    /**
     * Bar offset in pixels: 0 shows the bar fully, minus bottomBarHeightPx hides it; every write
     * in this class stays in that range.
     */
    var bottomBarOffsetHeightPx = MutableStateFlow(0)
    /**
     * Set by the nested navigation listener created in build().
     */
    var isFirstPage = MutableStateFlow(true)

    // for the bottom bar auto hide logic
    private val bottomBarHeightPx: Int
        get() = (bottomBarHeight * Resources.getSystem().displayMetrics.density).toInt()


    // This nested scroll connection is for collapse the bottom navigation bar
    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // pull up to collapse and pull down to expand
            val delta = available.y
            // Example with a 156 px bar: offset -20 and an upward delta of -50 give -70; a further
            // -100 would be clamped to -156.
            val newOffset = bottomBarOffsetHeightPx.value + delta
            updateBarOffset(
                newOffset.coerceIn(-bottomBarHeightPx.toFloat(), 0f).toInt()
            )

            // bottom bar is not depended on scrolling, so consume nothing to not impact other scroll action
            return Offset.Zero
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            // The default implementation consumes nothing, so leftover scroll passes on untouched.
            return super.onPostScroll(consumed, available, source)
        }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            // Snaps to the nearer end: with a 156 px bar, -80 is past half (78) and becomes -156,
            // while -78 returns to 0.
            val bottomBarFinalOffset = if (
                -bottomBarOffsetHeightPx.value > bottomBarHeightPx / 2
            ) {
                -bottomBarHeightPx
            } else {
                0
            }
            updateBarOffset(
                bottomBarFinalOffset
            )

            // The default implementation consumes no fling velocity.
            return super.onPostFling(consumed, available)
        }
    }

    /**
     * Gate for every scroll-driven offset change; if the gate fails the bar keeps its current
     * offset.
     */
    private fun updateBarOffset(offset: Int) {
        // Null when selectedIndex is out of range or the destination has no tracker, which leaves
        // autoHide false.
        val currentIndex = listenerList.getOrNull(selectedIndex)
        var barHeight: Dp? = null
        var contentHeight: Dp? = null
        when (currentIndex) {
            is ScrollState -> {
                // For a ScrollState, the maximum scroll alone is the amount by which the content
                // exceeds the viewport, independent of the current scroll position.
                barHeight = currentIndex.maxValue.toDp.dp
                // Zero so the comparison below uses the maximum scroll alone.
                contentHeight = 0.dp
            }

            is ContentPageListeners -> {
                // A missing dispatcher leaves either value null and disables auto-hide.
                barHeight = currentIndex.scrollingDispatcherImpl?.maxScroll
                contentHeight = currentIndex.scrollingDispatcherImpl?.scrollExtent
            }

            else -> {

            }
        }

        var autoHide = false
        if (barHeight != null && contentHeight != null) {
            // Content must overflow by more than 1.6 bar heights; with bottomBarHeight 52 the
            // margin is 83.2 dp, so short pages never hide the bar.
            autoHide =
                barHeight > contentHeight + (bottomBarHeight * 1.6).toFloat().dp
        }

        navDestinationItems.value
            .getOrNull(selectedIndex)
            ?.let {
                // Both the destination's own flag and the overflow test are required.
                if (it.item?.autoHideBottomBar == true && autoHide) {
                    bottomBarOffsetHeightPx.value = offset
                }
            }
    }


    /**
     * This function is for build the bottom bar
     */
    fun build(block: (BottomNavigationControllerBuilder) -> Unit) {
        // Called once per configuration item in builder order, so a later item of the same kind
        // overwrites an earlier one.
        fun checkCofigurationItems(it: BottomNavigationControllerConfigurationItem) {
            when (it) {
                is BottomNavigationControllerConfigurationItem.BottomBarBackgroundColor -> {
                    bottomBarColor = it.color
                }

                is BottomNavigationControllerConfigurationItem.BottomBarHeight -> {
                    bottomBarHeight = it.dp
                }

                is BottomNavigationControllerConfigurationItem.StartDestination -> {
                    startDestination = it.item
                }

                is BottomNavigationControllerConfigurationItem.NavDestinationItems -> {
                    navDestinationItems.value = it.items
                    // A pending icon change is replayed now that destinations exist; the fields
                    // are cleared first so that, if the new list is empty, updateTabNormalIcon
                    // stores the request again instead of losing it.
                    if (route != null && newIconRes != null) {
                        val r = route
                        val i = newIconRes
                        route = null
                        newIconRes = null
                        updateTabNormalIcon(r!!, i!!)
                    }

                    // Rebuilt on every destination update, so earlier ScrollState and listener
                    // objects are discarded.
                    listenerList = it.items.map { item ->
                        when (item) {
                            is NavDestinationWithScrollState -> {
                                // New pages start scrolled to the top.
                                ScrollState(0)
                            }

                            is NavDestinationWithListeners -> {
                                ContentPageListeners().apply {
                                    scrollingDispatcherImpl = ScrollingDispatcherImpl()
                                    addNavigationListener(object : ContentPageNavigationListener {
                                        override fun onNavigated(
                                            destination: androidx.navigation.NavDestination,
                                            isStartDestination: Boolean,
                                        ) {
                                            // Nested navigation bypasses the auto-hide gate: the
                                            // start page shows the bar and any deeper page hides
                                            // it.
                                            isFirstPage.value = isStartDestination
                                            bottomBarOffsetHeightPx.value =
                                                if (isStartDestination) {
                                                    0
                                                } else {
                                                    -bottomBarHeightPx
                                                }
                                        }
                                    })
                                }
                            }

                            else -> {
                                null
                            }
                        }
                    }
                }

                is BottomNavigationControllerConfigurationItem.NavigationBarListener -> {
                    bottomNavigationBarListener = it.listener
                }

                is BottomNavigationControllerConfigurationItem.BackAction -> {
                    backAction = it.action
                }
            }
        }


        // The block must add its items before build() is called on the builder.
        val builder = BottomNavigationControllerBuilderImpl()
        block(builder)
        val result = builder.build()
        result.items.forEach(::checkCofigurationItems)
    }

    // An icon change requested while no destinations are set yet is kept here
    // and applied once build() sets the destination items.
    private var route: String? = null
    private var newIconRes: Int? = null
    /**
     * With no destinations yet only the latest request is kept; otherwise every destination whose
     * route matches gets the new normal icon.
     */
    fun updateTabNormalIcon(route: String, newIconRes: Int) {
        if (navDestinationItems.value.isEmpty()) {
            this.route = route
            this.newIconRes = newIconRes

            return
        }

        // Assigning a new list makes the StateFlow emit; each rebuilt item keeps its original
        // subtype and page content.
        navDestinationItems.value = navDestinationItems.value
            .map {
                return@map if (it.item.route == route) {
                    val newItem = it.item.copy(
                        normalImageRes = newIconRes
                    )

                    when (it) {
                        is NavDestinationWithListeners -> {
                            NavDestinationWithListeners(newItem, it.pageContent)
                        }

                        is NavDestinationWithScrollState -> {
                            NavDestinationWithScrollState(newItem, it.pageContent)
                        }

                        is NavDestinationItem -> {
                            NavDestinationItem(
                                newItem, it.pageContent
                            )
                        }

                        else -> {
                            // Unknown NavDestination subtypes are returned unchanged, so their
                            // icon is not updated.
                            it
                        }
                    }
                } else {
                    it
                }
            }
    }

    // Forwards bar events to bottomNavigationBarListener and toggles
    // scrollToTopTrigger whenever an item is reselected.
    val navBarListener = object : BottomNavigationBarListener {
        override fun selectedItemDidClick(index: Int) {
            // Stored before forwarding so scroll handling uses the newly selected destination.
            selectedIndex = index
            bottomNavigationBarListener?.selectedItemDidClick(index)
        }

        override fun selectedItemDidReselect(index: Int) {
            bottomNavigationBarListener?.selectedItemDidReselect(index)
            reselectIndex = index
            // Toggling guarantees an emission per reselect, since a StateFlow ignores assigning an
            // equal value.
            scrollToTopTrigger.value = !scrollToTopTrigger.value
        }
    }
}
