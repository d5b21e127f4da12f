package atd.lookup

import android.app.Application
import android.provider.Settings

/** Reads a device setting by name through the application's content resolver (Settings.Secure). */
class ApplicationStringLookup(private val application: Application) : StringLookup {
    override fun lookup(name: String): String? =
        Settings.Secure.getString(application.contentResolver, name)?.takeUnless { it.isBlank() }
}
