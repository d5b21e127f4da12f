package com.jallenex.cxmobile.lrp.common

import android.content.Context
import android.view.autofill.AutofillManager

/**
 * Commits the current autofill context so that the autofill service learns about credential changes.
 */
class AutofillCommitter(private val context: Context?) {
    /**
     * Does nothing when the context is null or the system has no AutofillManager.
     */
    fun commit() {
        context?.getSystemService(AutofillManager::class.java)?.run {
            commit()
        }
    }
}
