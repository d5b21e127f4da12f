/*
 * Four display states for search results: hidden, retry, no result or default.
 */
package com.jallenex.mobile.module.home.viewModel

enum class SearchResultState {
    HIDE, RETRY, NO_RESULT, DEFAULT,
}
