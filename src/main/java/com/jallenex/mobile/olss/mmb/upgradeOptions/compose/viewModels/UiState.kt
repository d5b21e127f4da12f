/*
 * Screen state: either loading with an optional message, or loaded data.
 */
package com.jallenex.mobile.olss.mmb.upgradeOptions.compose.viewModels

sealed class UiState<out T> {
    data class Loading(val message: String = "") : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
}
