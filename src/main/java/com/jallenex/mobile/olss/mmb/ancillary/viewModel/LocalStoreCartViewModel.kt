package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager

/**
 * Cart button state and click dispatch for the local store.
 */
class LocalStoreCartViewModel {

    /** Whether the local-store cart icon is visible (hidden for staff bookings) */
    val cartVisible = ObservableField(true)

    /** Whether the local store is available; passed to the cart click callback */
    val localStoreAvailable = ObservableField(false)

    private var mCartClickCallback: CartClickCallback? = null
    private var isStaffBooking = false

    interface CartClickCallback {
        fun onLocalStoreChecked(localStoreAvailable: Boolean)
    }

    fun setCartClickCallback(cartClickCallback: CartClickCallback?) {
        mCartClickCallback = cartClickCallback
    }

    fun setStaffBooking(staffBooking: Boolean) {
        isStaffBooking = staffBooking
    }

    /** Re-evaluate cart visibility from current AncillaryDataManager selection state and staff booking mode */
    fun updateCartVisibility() {
        // Staff bookings always hide the cart and report the local store as unavailable, whatever
        // is selected.
        cartVisible.set(!isStaffBooking)
        // Reads AncillaryDataManager at call time, so this must be called again after the
        // selection changes.
        localStoreAvailable.set(if (isStaffBooking) false else AncillaryDataManager.hasSelectedProducts())
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCartClick(view: View) {
        // The callback gets the value cached by the last updateCartVisibility call, not a fresh
        // check; with no callback set the click does nothing.
        localStoreAvailable.get()?.let {
            mCartClickCallback?.onLocalStoreChecked(it)
        }
    }

}
