/*
 * Shared state for the flows: the target fragment, its tag, and page and step indices, all
 * publicly writable.
 */
package app.flow3

import com.jallenex.cxmobile.lrp.fragment.BaseFragment

open class FragmentFlowBase {
    var targetFragment: BaseFragment? = null
    var targetFragmentTag: String? = null
    var pageIndexForTargetFragment = 0
    var stepIndexForTargetFragment = 0
    private var backFragment: BaseFragment? = null
}
