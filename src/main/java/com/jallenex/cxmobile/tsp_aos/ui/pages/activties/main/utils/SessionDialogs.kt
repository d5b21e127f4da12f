/*
 * Rewrites dialog state for the order-creation-failure and invalid-bound types so that the primary
 * button opens home and finishes the current activity.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import android.app.Activity
import com.jallenex.cxmobile.router.Router
import navigation.AppRouter

object SessionDialogs {

    /**
     * If openHome throws, the exception is printed and swallowed, and the activity is not
     * finished.
     */
    private fun navigateAndFinish(activity: Activity){
        try{
            Router.get(AppRouter::class.java).openHome(activity)
            activity.finish()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    data class DialogState(
        val type:Int,
        val title:String = "",
        val description: String = "",
        val primaryButton: String = "",
        val primaryButtonAction:(() -> Unit)? = null,
        val secondaryButton:String = "",
        val secondaryButtonAction:(() -> Unit)? = null,
        val hasCloseButton: Boolean = true
    ){
        companion object{
            const val OTHER = -1
            const val INVALID_BOUND = 0
            const val CREATE_ORDER_FAILED = 1
        }
    }

    /**
     * Returns a copy for CREATE_ORDER_FAILED and INVALID_BOUND, replacing the primary action and
     * removing the close button. OTHER and any other type come back unchanged.
     */
    fun withFinishAction(activity: Activity, dialogState: DialogState): DialogState {
        return when (dialogState.type) {
            DialogState.CREATE_ORDER_FAILED,
            DialogState.INVALID_BOUND -> {
                dialogState.copy(
                    primaryButtonAction = { navigateAndFinish(activity) },
                    hasCloseButton = false
                )
            }
            else -> {
                dialogState
            }
        }
    }

}
