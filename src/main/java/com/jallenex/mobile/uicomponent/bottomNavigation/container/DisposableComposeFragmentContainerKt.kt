/*
 * Embeds a fragment in Compose the same way as ComposeFragmentContainer, but takes no navigation
 * listeners and removes the fragment when the composable leaves composition. The factory records
 * any container it creates in a remembered MutableState. When the effect is disposed, onDispose
 * looks up the fragment by that container's id, or by the saved id when the state is null, and
 * removes it. The factory may skip the transaction or create one, so the saved id and the
 * container id always match.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ComposeFragmentContainerInterface
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl

/**
 * The no-op update keeps AndroidView from touching the view after the factory has run.
 */
private fun noOpDisposableViewCallback(@Suppress("UNUSED_PARAMETER") view: View) {}

/**
 * Hosts the given fragment inside a FragmentContainerView within the composition
 * and removes the fragment when leaving the composition.
 */
@Composable
fun DisposableComposeFragmentContainer(
    modifier: Modifier = Modifier,
    fragment: Fragment,
    scrollingDispatcher: ScrollingDispatcherImpl? = null
) {
    val containerView = LocalView.current
    // A null result means the view is not inside a fragment, so the activity's manager is used
    // instead.
    val containerFragment = remember(containerView) {
        try {
            FragmentManager.findFragment<Fragment>(containerView)
        } catch (ise: IllegalStateException) {
            null
        }
    }
    // Read only by onDispose, to take the id of the container the factory created.
    val containerView2 = remember { mutableStateOf<FragmentContainerView?>(null) }

    // No caller id is accepted here, so the id is always generated and then kept across
    // recreation.
    val containerId = rememberSaveable { mutableIntStateOf(View.generateViewId()) }

    // The empty connection consumes nothing, while the optional dispatcher can forward nested
    // scroll events.
    AndroidView(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection = object : NestedScrollConnection {}, scrollingDispatcher?.dispatcher),
        factory = { context ->
            createDisposableFragmentContainerView(
                fragment,
                containerFragment,
                scrollingDispatcher,
                containerId,
                containerView2,
                context
            )
        },
        update = ::noOpDisposableViewCallback
    )

    val context = LocalContext.current
    // onDispose runs when the composable leaves composition or when the host view or context
    // changes. The state object is remembered, so it never changes.
    DisposableEffect(containerView, context, containerView2) {
        onDispose {
            // This resolves the manager the same way the factory does, from the enclosing fragment
            // or the activity, so the lookup queries the manager that ran the transaction.
            val fragmentManager = containerFragment?.childFragmentManager
                ?: (context as? FragmentActivity)?.supportFragmentManager
            // When the stored view is null, the lookup uses the remembered container id.
            val fragmentToRemove = fragmentManager?.findFragmentById(containerView2.value?.id ?: containerId.intValue)
            // When no fragment is registered under the id, nothing is removed.
            fragmentToRemove?.let {
                fragmentManager?.run {
                    // A commit after the state is saved throws, so removal is skipped. The
                    // fragment then stays in the saved state under the saved id, and the factory
                    // can reuse its view.
                    if (!isStateSaved) {
                        beginTransaction().apply {
                            remove(it)
                        }.also { it.commitAllowingStateLoss() }
                    }
                }
            }
        }
    }
}

private fun createDisposableFragmentContainerView(
    fragment: Fragment,
    containerFragment: Fragment?,
    scrollingDispatcher: ScrollingDispatcherImpl?,
    containerId: IntState,
    containerView2: MutableState<FragmentContainerView?>,
    context: Context
): View {
    val composeFragment = fragment as? ComposeFragmentContainerInterface
    // Wires only the scroll links in both directions; fragments that do not implement the
    // interface are left untouched.
    composeFragment?.apply {
        scrollingDispatcher?.scrollToTop = this::scrollToTop
        scrollListener = scrollingDispatcher
    }

    // When both managers are null, no lookup or transaction happens and an empty container is
    // returned.
    val fragmentManager = containerFragment?.childFragmentManager
        ?: (context as? FragmentActivity)?.supportFragmentManager
    // Reuse the fragment's existing view if it is already attached to this container id
    fragmentManager?.findFragmentById(containerId.intValue)?.let {
        // Reusing the existing view skips the transaction, so the stored container stays unset on
        // this path and dispose falls back to the remembered container id.
        it.view?.let { fragmentView ->
            (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
            // The view is detached from its old parent, because AndroidView cannot add a view that
            // already has one.
            return fragmentView
        }
    }

    // commitAllowingStateLoss lets the replace go through even after state is saved. The created
    // container is stored afterwards, and its id equals the saved id that onDispose uses.
    return FragmentContainerView(context).apply {
        id = containerId.intValue
        fragmentManager?.run {
            beginTransaction().apply {
                replace(id, fragment)
            }.also { it.commitAllowingStateLoss() }
        }
    }.also { containerView2.value = it }
}
