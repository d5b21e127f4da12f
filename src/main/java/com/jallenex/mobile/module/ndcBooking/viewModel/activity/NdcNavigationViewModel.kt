/*
 * Holds an optional BookingsViewModel reference that is null at construction, with no other state
 * or behavior.
 */
package com.jallenex.mobile.module.ndcBooking.viewModel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.mobile.viewModel.BookingsViewModel

class NdcNavigationViewModel(application: Application): AndroidViewModel(application) {

    private var navigationViewModel: BookingsViewModel? = null

}
