/*
 * Exposes one observable unread-count string for data binding; callers write and observe it
 * through the returned ObservableField.
 */
package com.jallenex.mobile.module.home.viewModel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class UnreadCountViewModel : ViewModel() {
    /**
     * Starts with a null value until something sets it.
     */
    private val unreadCount = ObservableField<String>()
    fun getUnreadCount(): ObservableField<String> {
        return unreadCount
    }
}
