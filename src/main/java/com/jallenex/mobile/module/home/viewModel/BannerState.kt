/*
 * Lists the three display states of a banner: loading, error or hidden.
 */
package com.jallenex.mobile.module.home.viewModel

enum class BannerState {
    LOADING, ERROR, HIDE,
}
