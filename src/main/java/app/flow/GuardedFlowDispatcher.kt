/*
 * A FlowDispatcher whose replacements first compare the tag with the reset-password input sections
 * and give a first-step page an entry delay. It then leaves the transaction itself to the parent
 * class.
 */
package app.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import app.flow3.ForgetPasswordScreen

class GuardedFlowDispatcher(fragmentManager: FragmentManager) : FlowDispatcher(fragmentManager) {
    override fun replaceContent(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        contentId: Int,
        fragmentTag: String?,
    ) {
        // The reset-password page of the first step gets an entry delay before being shown
        ForgetPasswordScreen.InputSection.values().forEach { section ->
            if (section.name == fragmentTag) {
                if (section.step.ordinal == 0) {
                    if (targetFragment is BaseFragment) {
                        targetFragment.entryDelay = 20
                    }
                }
                // This return ends only the current lambda call, so the loop goes on and
                // super.replaceContent always runs.
                return@forEach
            }
        }
        super.replaceContent(fragmentManager, targetFragment, contentId, fragmentTag)
    }
}
