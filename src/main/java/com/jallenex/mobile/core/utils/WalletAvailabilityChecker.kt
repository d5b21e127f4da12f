package com.jallenex.mobile.core.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.pay.Pay

/**
 * Google Pay: Check the availability of the Pay API
 */
object WalletAvailabilityChecker {
    var isGoogleWalletServiceAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
        private set

    /**
     * Function to check availability of GoogleWallet service, whether it is usable or not in the
     * current device. The result is posted to [isGoogleWalletServiceAvailable].
     *
     * @param context Activity context where the function is called
     * @return None
     */
    @JvmStatic
    fun checkGoogleWalletAvailability(context: Context) {
        // Availability starts as false and stays so until a result arrives, which happens
        // asynchronously.
        Pay.getClient(context).getPayApiAvailabilityStatus(2)
            .addOnSuccessListener(::onWalletCheckResultReady)
            .addOnFailureListener(::handleError)
    }

    /**
     * Function to handle errors for the result of wallet check by marking the service
     * as unavailable.
     *
     * @param e Shown exception that triggered this
     * @return None
     */
    private fun handleError(e: Exception) {
        // Any failure of the check is reported as unavailable.
        isGoogleWalletServiceAvailable.postValue(false)
    }

    /**
     * Function catches the response of checking Google wallet availability, and then updates
     * the availability state according to the result.
     *
     * @param integer Result integer of wallet check
     * @return None
     */
    private fun onWalletCheckResultReady(integer: Int?) {
        // Return availability status to the client
        if (integer == null || integer != 0) {
            isGoogleWalletServiceAvailable.postValue(false)
        } else {
            isGoogleWalletServiceAvailable.postValue(true)
        }
    }
}
