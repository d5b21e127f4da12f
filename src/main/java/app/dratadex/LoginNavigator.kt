/*
 * Declares navigation entry points to login, login by method, and registration.
 */
package app.dratadex

import android.content.Context

interface LoginNavigator {
    fun launchLogin(context: Context)
    fun launchLoginWithMethod(context: Context, loginMethod: String)
    fun launchRegister(context: Context)
}
