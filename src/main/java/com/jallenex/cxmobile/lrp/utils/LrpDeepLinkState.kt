/*
 * Lazily created singleton exposing two read-only deep-link values. getInstance is synchronized,
 * so concurrent first calls create one instance. The values are stored in the companion rather
 * than per instance.
 */
package com.jallenex.cxmobile.lrp.utils

class LrpDeepLinkState private constructor() {
    companion object {
        private var dlh: LrpDeepLinkState? = null
        private var lrpResignInDeepLinkFlow = false
        private var branchRefForm: String = ""

        @Synchronized
        fun getInstance(): LrpDeepLinkState {
            if (dlh == null) {
                dlh = LrpDeepLinkState()
            }
            return dlh!!
        }
    }

    fun isLrpResignInDeepLinkFlow(): Boolean {
        return lrpResignInDeepLinkFlow
    }

    fun getBranchRefForm(): String {
        return branchRefForm
    }
}
