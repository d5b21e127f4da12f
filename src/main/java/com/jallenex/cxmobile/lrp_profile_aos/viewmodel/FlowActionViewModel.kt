package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

/**
 * The profile flow view model under the name the sign-in and form screens use; scoped to the
 * activity, it is the same instance as [ProfileFlowViewModel].
 */
typealias FlowActionViewModel = ProfileFlowViewModel
