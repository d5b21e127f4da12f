/*
 * Builds a bottom-navigation screen from a builder lambda that the view model turns into
 * destinations, page listeners and bar settings. The composable runs the builder once and collects
 * the view model's flows for the bar offset, the destinations and the first-page flag. It draws
 * nothing until a destination exists. A Scaffold places BottomBarArea below NavHostArea, and both
 * get the same offset so the bar position and content padding move together. Pages find their
 * listener by position, so the listener list and the destination list must stay aligned.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.BottomNavigationBar
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilder
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestination
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithScrollState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels.BottomNavigationControllerViewModel
import com.jallenex.mobile.uicomponent.extensions.toDp

/**
 * Bottom navigation bar controller
 *
 * Implementation features:
 * - Bottom navigation bar offset driven by nested scrolling
 * - Per page scroll state or listeners kept by the view model
 * - Scroll to top when a bottom navigation item is reselected
 * - User can customize the content page and bottom navigation bar
 */
@Composable
fun BottomNavigationController(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    margin: List<String> = listOf(),
    model: BottomNavigationControllerViewModel = viewModel(),
    builder: (BottomNavigationControllerBuilder).() -> Unit,
) {
    // Height of the system navigation bar below the bottom bar
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp
    // The Unit key runs the builder only when this composable enters composition, not on
    // recomposition, so a different builder lambda passed later is not applied.
    LaunchedEffect(key1 = Unit) {
        model.build(builder)
    }
    // Get the height of the animated bar
    val offset by model.bottomBarOffsetHeightPx.collectAsState()
    // Get the configured options
    val navDestinationItems by model.navDestinationItems.collectAsState()
    // isFirstPage is passed down to enable or disable the back handler on every page.
    val isFirstPage by model.isFirstPage.collectAsState()
    // Until build has filled the destination list, nothing is drawn, so early frames are empty.
    if (navDestinationItems.isNotEmpty()) {
        // Navigation items of the configured destinations
        val navDestinations = navDestinationItems.map { it.item }
        // Scroll to top trigger
        val scrollToTopTrigger by model.scrollToTopTrigger.collectAsState(false)
        // The effect restarts whenever the trigger value changes, and also runs once on first
        // composition, each time looking up the listener at reselectIndex.
        LaunchedEffect(scrollToTopTrigger) {
            // getOrNull gives null for an out-of-range reselectIndex, which falls into the else
            // branch and does nothing.
            when (val it = model.listenerList.getOrNull(model.reselectIndex)) {
                // Page backed by a scroll state
                is ScrollState -> {
                    // animateScrollTo suspends inside the effect, so a new trigger value cancels
                    // an unfinished scroll and starts again.
                    it.animateScrollTo(0)
                }
                // Page with its own scrolling listeners
                is ContentPageListeners -> {
                    // If the page has no dispatcher, or the dispatcher has no scrollToTop, the
                    // reselect does nothing.
                    it.scrollingDispatcherImpl?.run {
                        scrollToTop?.invoke()
                    }
                }

                else -> {}
            }
        }
        // Attaching the view model's nested scroll connection at the Scaffold lets it see scroll
        // deltas from whichever page is showing.
        Scaffold(
            modifier.nestedScroll(model.nestedScrollConnection),
            // Bottom navigation bar
            bottomBar = { // Bottom navigation bar with animation
                BottomBarArea(
                    navController = navController,
                    model = model,
                    navigationBarHeight = navigationBarHeight,
                    offset = offset,
                    navDestinations = navDestinations,
                    margin = margin
                )
            },
        ) {
            // Main body
            NavHostArea(
                navController = navController,
                model = model,
                navDestinationItems = navDestinationItems,
                navDestinations = navDestinations,
                isFirstPage = isFirstPage,
                offset = offset
            )
        }
    }
}

/**
 * Content Area
 */
@Composable
private fun NavHostArea(
    navController: NavHostController,
    model: BottomNavigationControllerViewModel,
    navDestinationItems: List<NavDestination>,
    navDestinations: List<NavigationItem>,
    isFirstPage: Boolean,
    offset: Int
) = Box(
    modifier = Modifier
        .padding(0.dp),
    contentAlignment = Alignment.Center
) {
    // The start route is the view model's startDestination if set, else the first destination's
    // route. Bottom padding adds the offset, converted from pixels, to the bar height: with a
    // bottomBarHeight of 56 and an offset converting to -20, content is padded by 36dp.
    NavHost(
        navController = navController,
        startDestination = model.startDestination?.route
            ?: (navDestinations.firstOrNull()?.route ?: ""),
        modifier = Modifier.padding(bottom = (model.bottomBarHeight + offset.toDp).dp),
        contentAlignment = Alignment.Center
    ) { // Draw Content Pages
        // Each destination's position picks its listener from model.listenerList, so that list
        // must follow the order of navDestinationItems.
        navDestinationItems.forEachIndexed { index, it ->
            composable(it.item.route) { _ ->
                // Back presses go to the view model's back action while on the first page
                BackHandler(isFirstPage) {
                    // The handler is enabled only while isFirstPage is true, and back presses
                    // otherwise fall through to other handlers. When backAction is null the press
                    // is still consumed and nothing happens.
                    model.backAction?.invoke()
                }
                // Each destination type is given only the listener type it expects, and a missing
                // or mismatched listener leaves that page blank.
                when (it) {
                    // Normal content page
                    is NavDestinationItem -> {
                        it.pageContent()
                    }
                    // List Content Page
                    is NavDestinationWithScrollState -> {
                        when (val listener = (model.listenerList.getOrNull(index))) {
                            is ScrollState ->
                                it.pageContent(listener)
                            else -> Unit
                        }
                    }
                    // Custom content page
                    is NavDestinationWithListeners -> {
                        when (val listener = (model.listenerList.getOrNull(index))) {
                            is ContentPageListeners ->
                                it.pageContent(listener)
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bottom navigation bar
 */
@Composable
private fun BottomBarArea(
    navController: NavHostController,
    model: BottomNavigationControllerViewModel,
    navigationBarHeight: Int,
    offset: Int,
    navDestinations: List<NavigationItem>,
    margin: List<String>
) = Column {
    // The column is exactly bottomBarHeight tall: a 1dp divider plus a bar of bottomBarHeight - 1,
    // for example 1 + 55 for 56.
    Column(modifier = Modifier
        .height(model.bottomBarHeight.dp)
        .offset {
            // Because y is -offset, a negative offset moves the bar down by that many pixels,
            // matching the reduced content padding.
            IntOffset(
                x = 0,
                y = -offset
            )
        }
    ) {
        Divider(
            modifier = Modifier
                .height(1.dp)
                .background(colorResource(R.color.header_divider_line_grey))
        )
        // Bottom Bar Area
        BottomNavigationBar(
            navController,
            Modifier.height((model.bottomBarHeight - 1).dp),
            model.bottomBarColor,
            navDestinations,
            model.navBarListener,
            margin
        )
    }
    // This strip fills the system navigation bar inset with the bar color and is not offset, so it
    // stays put while the bar above it slides.
    Box(
        Modifier
            .height(navigationBarHeight.dp)
            .fillMaxWidth()
            .background(model.bottomBarColor)
    )
}
