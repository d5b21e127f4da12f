/*
 * Hooks for the sign-out flow and membership card display; implementers must supply the start,
 * session-expired, complete and failed stages.
 */
package com.jallenex.cxmobile.router

import android.content.Context

interface SignOutCallback {
    fun signOut(context: Context, goToHomeScreen: Boolean = false, openEntryPage: Boolean = false)
    fun showMembershipCard(isToShowMemberShipCard: Boolean)
    /**
     * Defaults to false, so sign-out is never blocked unless overridden.
     */
    fun isSignOutBlocked(context: Context): Boolean{
       return false
    }
    fun onSignOutStart(context: Context)
    fun onSessionExpired(context: Context)
    fun onSignOutComplete(context: Context)
    fun onSignOutFailed(context: Context)
    fun onSignOutPrompt(context: Context) {

    }
}
