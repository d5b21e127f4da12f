/*
 * Moves between screens in a container view by wrapping one FragmentManager. It can add a fragment
 * on top, clear or pop the back stack, reset the stack to a single screen, or replace the screen
 * that is shown. switchTo chooses between resetTo and replaceContent, and because replaceContent
 * is open, a subclass can change how replacements are made.
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.BaseFragment

open class FlowDispatcher(val fragmentManager: FragmentManager) {
    companion object {
        private val DEFAULT_CONTENT_ID = R.id.container
    }

    /**
     * Both the fragment and its back-stack entry are tagged with the class name, so the fragment
     * can be found or popped by that name later.
     */
    fun pushFragment(targetFragment: Fragment) {
        fragmentManager.beginTransaction()
            .add(R.id.container, targetFragment, targetFragment.javaClass.name)
            .addToBackStack(targetFragment.javaClass.name)
            .commit()
    }

    fun clearBackStack() {
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, and does so synchronously.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun popBackStackIfSafe() {
        // Once state is saved, popBackStack would throw IllegalStateException, so nothing is
        // popped; otherwise pending commits run first so the pop sees them.
        if (fragmentManager.isStateSaved) return
        fragmentManager.executePendingTransactions()
        fragmentManager.popBackStack()
    }

    fun resetTo(fragmentManager: FragmentManager, targetFragment: Fragment, fragmentTag: String?) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .add(R.id.container, targetFragment, fragmentTag)
            .addToBackStack(null)
            .commit()
    }

    open fun replaceContent(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        contentId: Int,
        fragmentTag: String?,
    ) {
        fragmentManager.beginTransaction().let { fragmentTransaction ->
            if (fragmentTag != null) {
                fragmentTransaction.replace(R.id.container, targetFragment, fragmentTag)
            } else {
                fragmentTransaction.replace(R.id.container, targetFragment)
            }
            fragmentTransaction.addToBackStack(fragmentTag)
        }.commit()
    }

    fun switchTo(
        targetFragment: BaseFragment,
        targetFragmentTag: String?,
        afterVerified: Boolean = false,
    ) {
        with(fragmentManager) {
            if (afterVerified)
                resetTo(this, targetFragment, targetFragmentTag)
            else
                replaceContent(this, targetFragment, DEFAULT_CONTENT_ID, targetFragmentTag)
        }
    }
}
