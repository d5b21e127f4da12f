/*
 * Embeds a fragment in Compose by placing a FragmentContainerView inside AndroidView and
 * committing a replace transaction that puts the fragment into that container. The composable
 * finds the enclosing fragment from the current view and keeps a container id across recreation.
 * It then hands the optional scroll dispatcher and navigation listeners to the factory. The
 * factory wires those into the fragment and picks a fragment manager. It returns the fragment's
 * existing view when a fragment is already registered under the id, and otherwise a new container.
 * Nothing in this file removes the fragment when the composable leaves composition.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ComposeFragmentContainerInterface
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageNavigationListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl

/**
 * Passed as the update lambda so AndroidView never reconfigures the view after the factory runs;
 * later changes to the fragment or listeners do not reach it.
 */
private fun noOpViewCallback(@Suppress("UNUSED_PARAMETER") view: View) {}

/**
 * Hosts the given fragment inside a FragmentContainerView within the composition.
 */
@Composable
fun ComposeFragmentContainer(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    id: Int? = null,
    listeners: ContentPageListeners? = null
) {
    val containerView = LocalView.current
    // findFragment throws IllegalStateException when the view is not inside a fragment, and the
    // null result makes the factory fall back to the activity's manager.
    val containerFragment = remember(containerView) {
        try {
            FragmentManager.findFragment<Fragment>(containerView)
        } catch (ise: IllegalStateException) {
            null
        }
    }

    // Saving the id lets findFragmentById locate the fragment that the manager restored under the
    // same id; a caller id is read only on first creation.
    val containerId = rememberSaveable { mutableIntStateOf(id ?: View.generateViewId()) }

    val scrollingDispatcher = listeners?.scrollingDispatcherImpl
    val navigationListeners = listeners?.navigationListeners

    // The empty connection consumes nothing, while the dispatcher, when present, can push nested
    // scroll events into the Compose hierarchy.
    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection = object : NestedScrollConnection {}, scrollingDispatcher?.dispatcher),
        factory = { context ->
            createFragmentContainerView(
                fragment,
                containerFragment,
                scrollingDispatcher,
                navigationListeners,
                containerId,
                context
            )
        },
        update = ::noOpViewCallback
    )
}

private fun createFragmentContainerView(
    fragment: Fragment,
    containerFragment: Fragment?,
    scrollingDispatcher: ScrollingDispatcherImpl?,
    navigationListeners: List<ContentPageNavigationListener>?,
    containerId: IntState,
    context: Context
): View {
    val composeFragment = fragment as? ComposeFragmentContainerInterface
    // Links both directions: the dispatcher can call the fragment's scrollToTop, and the fragment
    // reports scrolling to the dispatcher.
    composeFragment?.apply {
        scrollingDispatcher?.scrollToTop = this::scrollToTop
        scrollListener = scrollingDispatcher
        this.navigationListeners = navigationListeners
    }

    // When neither manager is available, an empty container is returned and no transaction runs.
    val fragmentManager = containerFragment?.childFragmentManager
        ?: (context as? FragmentActivity)?.supportFragmentManager
    // Reuse the fragment's existing view if it is already attached to this container id
    fragmentManager?.findFragmentById(containerId.intValue)?.let {
        // A view can have only one parent, so it is detached before AndroidView adds it; a found
        // fragment without a view falls through to a new container.
        it.view?.let { fragmentView ->
            (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
            return fragmentView
        }
    }

    // The id must be set before replace, because the transaction targets the container by that id.
    return FragmentContainerView(context).apply {
        id = containerId.intValue
        fragmentManager?.run {
            beginTransaction().apply {
                replace(id, fragment)
            }.also { it.commit() }
        }
    }
}
