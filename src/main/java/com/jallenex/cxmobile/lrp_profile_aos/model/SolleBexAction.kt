package com.jallenex.cxmobile.lrp_profile_aos.model

/**
 * The action applied to a SolleBex; new SolleBex instances default to Edit.
 */
enum class SolleBexAction { Add, Edit, Remove }
