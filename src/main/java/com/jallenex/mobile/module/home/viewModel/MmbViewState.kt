/*
 * Holds an MmbHubHelper built from the context given at construction and hands it out through a
 * getter; it extends BaseObservable for data binding and implements Serializable.
 */
package com.jallenex.mobile.module.home.viewModel

import android.content.Context
import androidx.databinding.BaseObservable
import com.jallenex.mobile.olss.helper.MmbHubHelper
import java.io.Serializable

class MmbViewState(private val context: Context) : BaseObservable(), Serializable {
    private val TAG = MmbViewState::class.java.simpleName

    private var mmbDataHelper = MmbHubHelper(context)

    fun getMmbDataHelper(): MmbHubHelper {
        return mmbDataHelper
    }
}
