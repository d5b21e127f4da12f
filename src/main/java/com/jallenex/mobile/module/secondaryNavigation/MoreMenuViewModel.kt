/*
 * Backs the more menu screen. It decides which sign-out action to offer, builds the Help, Other
 * and Legal sections from message lookups, and turns a tapped item or button into navigation. The
 * sign-out status is fixed when the view model is created. onSignOutClick then reads it and either
 * signs out at once or asks first through a dialog whose positive button goes through
 * SignOutClickListener. The navigating methods take the caller's Context or Activity instead of
 * holding one. The exception is the listener, which keeps its context until the dialog is
 * answered.
 */
package com.jallenex.mobile.module.secondaryNavigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.lrp_profile_aos.utils.findActivity
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.FrmRouteType
import com.jallenex.mobile.module.home.viewModel.HomeNavigationHelper
import com.jallenex.mobile.module.lrp.activity.LrpSettingsActivity
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.jallenex.mobile.utils.AppUtils
import listeners.CustomErrorDialogCallback
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.FlightSearchNavigator

class MoreMenuViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Evaluated once at construction. Signed in with an active session gives SIGN_OUT, signed in
     * without one gives LEAVE_BOOKING, and signed out gives NONE whatever the session flag says.
     */
    val signOutSectionStatus = MutableStateFlow(
        if (AppUtils.isSignedIn() && !AppUtils.isSessionActive()) {
            SignOutSectionStatus.LEAVE_BOOKING
        } else if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            SignOutSectionStatus.SIGN_OUT
        } else {
            SignOutSectionStatus.NONE
        },
    )

    /**
     * A getter, so every read builds a fresh list and repeats all message lookups. Sections always
     * come in the order Help, Other, Legal, and each selector entry becomes one item holding its
     * display label and selected value.
     */
    val menuSections: List<SecondaryNavigationSection>
        get() = listOf(
            SecondaryNavigationSection(
                MessageHandler.getMessage("general.MoreMenu.Help"),
                MessageHandler.getSelectorList("general.MoreMenu.HelpSection").map {
                    SecondaryNavigationSectionItem(
                        it.displayLabel,
                        it.selectedValue,
                    )
                },
            ),
            SecondaryNavigationSection(
                MessageHandler.getMessage("general.MoreMenu.Other"),
                MessageHandler.getSelectorList("general.MoreMenu.OtherSection").map {
                    SecondaryNavigationSectionItem(
                        it.displayLabel,
                        it.selectedValue,
                    )
                },
            ),
            SecondaryNavigationSection(
                MessageHandler.getMessage("general.MoreMenu.Legal"),
                MessageHandler.getSelectorList("general.MoreMenu.LegalSection").map {
                    SecondaryNavigationSectionItem(
                        it.displayLabel,
                        it.selectedValue,
                    )
                },
            ),
        )

    fun openMenuItem(activity: Activity, item: SecondaryNavigationSectionItem) {
        when {
            // Checked in this order, so a value that passes the URL check opens as a link even if
            // it also contains "vera".
            HomeNavigationHelper.isValidUrl(item.itemValue) -> {
                FlightSearchNavigator.openLink(
                    item.itemValue,
                    item.itemTitle,
                    activity,
                )
            }

            item.itemValue.contains("vera", ignoreCase = true) -> {
                FlightSearchNavigator.openVera(activity)
            }

            else -> {
                // The matched route type is only a gate, because the activity class is resolved
                // from the item's whole value. Nothing opens if no route type value occurs in the
                // item value or if no class is found for it.
                FrmRouteType.entries.firstOrNull {
                    item.itemValue.contains(
                        it.value,
                        ignoreCase = true,
                    )
                }?.let {
                    HtmlHyperlinkHandler.getActivityClass(item.itemValue)?.let { cls ->
                        activity.startActivity(Intent(activity, cls))
                    }
                }
            }
        }
    }

    fun leaveBookingFlow(context: Context) {
        // The session-expired callback runs only when the context resolves to an activity, and
        // that activity is then finished.
        if (context.findActivity() != null) {
            Router.get(SignOutCallback::class.java).onSessionExpired(context)
        }
        context.findActivity()?.finish()
    }

    /** Closes the more menu: the screen hosting it is finished. */
    fun onBackClicked(context: Context) {
        context.findActivity()?.finish()
    }

    fun openLrpSettings(context: Context) {
        Intent(context, LrpSettingsActivity::class.java).also {
            context.startActivity(it)
        }
    }

    fun onSignOutClick(context: Context) {
        // LEAVE_BOOKING signs out straight away, SIGN_OUT asks for confirmation first, and NONE
        // ignores the click.
        when (signOutSectionStatus.value) {
            SignOutSectionStatus.NONE -> {}
            SignOutSectionStatus.LEAVE_BOOKING -> {
                Router.get(SignOutCallback::class.java).signOut(context, true)
            }
            SignOutSectionStatus.SIGN_OUT -> {
                // The dialog is built with cancelable false, and sign-out happens only from its
                // positive button.
                DialogFactory(context as Activity).newBuilder()
                    .setTitle(MessageHandler.getMessage("general.MoreMenu.SignOutTitle"))
                    .setMessage(MessageHandler.getMessage("general.MoreMenu.SignOutDescription"))
                    .setNegativeStr(MessageHandler.getMessage("general.MoreMenu.SignOutCancel"))
                    .setPositiveStr(MessageHandler.getMessage("general.MoreMenu.SignOutSignOut"))
                    .setCancelable(false)
                    .setCallback(SignOutClickListener(context))
                    .show()
            }
        }
    }

    /**
     * Dialog callback that signs out using the context given at construction; its negative button
     * does nothing.
     */
    class SignOutClickListener(private val context: Context) : CustomErrorDialogCallback {
        override fun onPositiveClick(view: View?) {
            Router.get(SignOutCallback::class.java).signOut(context, true)
        }

        @DialogCallbackMarker
        override fun onNegativeClick(view: View) = Unit
    }
}
