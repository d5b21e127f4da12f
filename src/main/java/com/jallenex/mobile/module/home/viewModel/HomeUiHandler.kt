package com.jallenex.mobile.module.home.viewModel

import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher

/**
 * The home screen's side of a routed click: told when a single-sign-on browser hand-off is done.
 */
interface HomeUiHandler : SsoUrlLauncher.SsoDialogCallback
