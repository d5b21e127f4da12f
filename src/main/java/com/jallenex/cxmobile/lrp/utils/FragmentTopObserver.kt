/*
 * Reports when a fragment becomes, or stops being, its LRPBaseActivity's current fragment, calling
 * onTop or onNotTop only when that state changes. Between onStart and onStop it rechecks on each
 * back-stack change of the activity's fragment manager, and onStart also checks at once; onDestroy
 * resets the remembered state.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.lrp.activity.LRPBaseActivity

class FragmentTopObserver(
    private val fragment: Fragment,
    private val onTop: () -> Unit,
    private val onNotTop: (() -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Starts false, so a first check that finds the fragment not on top calls nothing.
     */
    private var wasTopFragment = false

    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        checkTopFragment()
    }

    fun checkTopFragment() {
        // No activity, or an activity that is not an LRPBaseActivity, counts as not on top.
        val isTopFragment = (fragment.activity as? LRPBaseActivity)?.currentFragment == fragment
        if (isTopFragment != wasTopFragment) {
            wasTopFragment = isTopFragment
            if (isTopFragment) {
                onTop.invoke()
            } else {
                onNotTop?.invoke()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        wasTopFragment = false
    }

    override fun onStart(owner: LifecycleOwner) {
        fragment.activity?.supportFragmentManager?.addOnBackStackChangedListener(
            backStackChangedListener
        )
        checkTopFragment()
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.activity?.supportFragmentManager?.removeOnBackStackChangedListener(
            backStackChangedListener
        )
    }
}
