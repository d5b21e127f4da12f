/*
 * Status message model with one progress flag that starts unset, so observers see nothing until a
 * value arrives.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class ProgressLoadingViewModel(context: Application) : StatusMessageViewModel(context) {
    val showProgressLoading: MutableLiveData<Boolean> = MutableLiveData()
}
