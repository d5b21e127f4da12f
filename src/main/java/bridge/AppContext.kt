/*
 * Holds the process-wide application context and helpers derived from it on demand;
 * applicationContext must be assigned before any of them is read.
 */
package bridge

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import lifecycle.ActivityTracker

@SuppressLint("StaticFieldLeak")
object AppContext {

    lateinit var applicationContext: Context
    
    /**
     * Built on first access; the context is cast to Application to register lifecycle callbacks,
     * so a non-Application context fails here.
     */
    val activityTracker: ActivityTracker by lazy {
        ActivityTracker().apply {
            (applicationContext as Application)
                .registerActivityLifecycleCallbacks(this)
        }
    }

    val supportedAbis: Array<String> by lazy { Build.SUPPORTED_ABIS }
        
    @Throws(PackageManager.NameNotFoundException::class)
    fun getInstallerPackageName(context: Context): String? {
        return context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
    }
}
