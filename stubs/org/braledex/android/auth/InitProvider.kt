// Stand-in for the auth SDK's InitProvider (org.braledex.android.auth is not served by any
// registry): only the members this app calls. Like the SDK's, it is a content provider that, once
// created, follows the app's activities and keeps the one last resumed.
package org.braledex.android.auth

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class InitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(tracker)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?
    ): Int = 0

    companion object {
        @Volatile
        private var current: WeakReference<Activity>? = null

        private val tracker = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (current?.get() === activity) current = null
            }
        }

        /** The last resumed activity, or null. */
        @JvmStatic
        fun getCurrentActivity(): Activity? = current?.get()

        /** The last resumed activity as a FragmentActivity; throws when there is none. */
        @JvmStatic
        fun c(): FragmentActivity = getCurrentActivity() as? FragmentActivity
            ?: throw IllegalStateException("No FragmentActivity is resumed")
    }
}
