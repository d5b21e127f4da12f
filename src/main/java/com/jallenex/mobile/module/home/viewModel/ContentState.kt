/*
 * Four states of a content area: loading, error, success or empty.
 */
package com.jallenex.mobile.module.home.viewModel

enum class ContentState {
    LOADING,
    ERROR,
    SUCCESS,
    EMPTY
}
