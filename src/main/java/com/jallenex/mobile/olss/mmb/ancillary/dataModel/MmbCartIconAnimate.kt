/*
 * Picks the cart animation to play when the number of items in the ancillary cart changes, and
 * exposes the result as observable fields for data binding. updateCartStatus reads the count from
 * AncillaryDataManager and compares it with the last stored count. It then picks a
 * ShoppingCartStatus and calls setAnimFileName, which maps that status to a Lottie asset path and
 * passes it, with the count, to the registered OnCartItemChangeCallBack. A click on the cart icon
 * routes to the ancillary order review.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import android.view.View
import androidx.databinding.ObservableField
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.LocalStoreCartViewModel
import navigation.BookingDetailRoute

class MmbCartIconAnimate {
    /**
     * Receives the chosen animation; while it is null, the status and count still update but
     * nothing is played.
     */
    var onCartItemChangeCallBack: OnCartItemChangeCallBack? = null

    var lottieFileName: String = ""

    var currentStatus: ObservableField<ShoppingCartStatus> = ObservableField(ShoppingCartStatus.ADD_TO_EMPTY_CART)

    var isHideCartAnimView: ObservableField<Boolean> = ObservableField(true)

    var cartImage: ObservableField<LocalStoreCartViewModel>? = ObservableField(LocalStoreCartViewModel())

    /**
     * Last count seen by updateCartStatus; because it starts at 0, a first call with an empty cart
     * counts as unchanged and only hides the animation view.
     */
    var currentShoppingCartCount: ObservableField<Int> = ObservableField(0)

    enum class ShoppingCartStatus {
        ADD_TO_EMPTY_CART, UPDATE_CART, REMOVE_ITEMS, EMPTY_CART
    }

    private fun setAnimFileName(currentCartItemCount: Int) {
        when (currentStatus.get()) {
            ShoppingCartStatus.ADD_TO_EMPTY_CART -> {
                lottieFileName = "lottieAnimation/cart_add_new_to_empty_cart.json"
            }
            ShoppingCartStatus.UPDATE_CART -> {
                lottieFileName = "lottieAnimation/cart_add_new_with_existing_item.json"
            }
            ShoppingCartStatus.REMOVE_ITEMS -> {
                lottieFileName = "lottieAnimation/cart_remove_item.json"
            }
            ShoppingCartStatus.EMPTY_CART -> {
                lottieFileName = "lottieAnimation/cart_empty_cart.json"
            }
            // With no status set, the previous file name is kept and is still passed on below.
            null -> {}
        }
        onCartItemChangeCallBack?.playCartAnim(lottieFileName, currentCartItemCount)
    }

    fun onCartIconClick(v: View) {
        Router.get(BookingDetailRoute::class.java).openAncillaryOrderReview(v.context)
    }

    fun updateCartStatus() {
        val cartItems = AncillaryDataManager.countCartItems()
        // Example: stored 2, now 3 gives UPDATE_CART when hasNewCartItems(3) is true and
        // REMOVE_ITEMS otherwise; a count of 1 always maps to ADD_TO_EMPTY_CART, whatever the
        // stored count was.
        if (currentShoppingCartCount.get() == null || currentShoppingCartCount.get() != cartItems) {
            when (cartItems) {
                0 -> {
                    currentStatus.set(ShoppingCartStatus.EMPTY_CART)
                }
                1 -> {
                    currentStatus.set(ShoppingCartStatus.ADD_TO_EMPTY_CART)
                }
                else -> {
                    if (AncillaryDataManager.hasNewCartItems(cartItems)) {
                        currentStatus.set(ShoppingCartStatus.UPDATE_CART)
                    } else {
                        currentStatus.set(ShoppingCartStatus.REMOVE_ITEMS)
                    }
                }
            }
            setAnimFileName(cartItems)
            // Stored only after the animation is requested, so a later call with the same count
            // hides the view instead of replaying it.
            currentShoppingCartCount.set(cartItems)
            isHideCartAnimView.set(false)
            cartImage?.get()?.updateCartVisibility()
        } else {
            isHideCartAnimView.set(true)
        }
    }

    interface OnCartItemChangeCallBack {
        fun playCartAnim(fileName: String, count: Int)
    }
}
