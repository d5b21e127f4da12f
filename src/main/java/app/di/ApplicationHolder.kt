/*
 * Holds the application object and hands it out either as itself or as a plain Context.
 */
package app.di

import android.content.Context
import com.jallenex.mobile.CXMobileApplication

class ApplicationHolder(private val application: CXMobileApplication) {

    fun getApplication(): CXMobileApplication = application

    fun getAppContext(): Context = application  // CXMobileApplication is a Context
}
