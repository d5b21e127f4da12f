/*
 * Keeps one process-wide list of toasts in Compose snapshot state, so composables that read it
 * recompose when it changes. showToast appends a visible entry, hide marks one entry invisible
 * without moving it, remove drops it, and clear empties the list. Readers get a copy of the list,
 * never the live state.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.toastHost

import androidx.compose.runtime.mutableStateListOf

object ToastStore {
    private val _toasts = mutableStateListOf<ToastState>()
    val toasts: List<ToastState> get() = _toasts.toList()

    fun showToast(
        message: String,
        highlightChars: List<String> = emptyList(),
        isSuccess: Boolean = false,
        actionButtonText: String? = null,
        onActionButtonClick: (() -> Unit)? = null,
    ) {
        val toast = ToastState(
            message = message,
            highlightChars = highlightChars,
            isSuccess = isSuccess,
            actionButtonText = actionButtonText,
            onActionButtonClick = onActionButtonClick,
        )
        _toasts.add(toast)
    }
    fun hide(toastId: String) {
       // An unknown id gives -1, so hide then does nothing.
       val index = _toasts.indexOfFirst { it.id ==  toastId}
        
        if ( index >= 0) {
          // Keep the entry but mark it invisible
          _toasts.getOrNull(index)?.let {
            _toasts[index] = it.copy(isVisible = false)
          }
        }
    }

    fun remove(toastId: String) {
      _toasts.removeAll { it.id == toastId }
    }

    fun clear() {
      _toasts.clear()
    }
}
