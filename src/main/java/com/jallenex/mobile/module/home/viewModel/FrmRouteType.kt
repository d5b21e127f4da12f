package com.jallenex.mobile.module.home.viewModel

/**
 * Each constant holds the frm route string it maps to.
 */
enum class FrmRouteType(val value : String) {
    TermsOfUse("frm://frmTermsOfUse"),
}
