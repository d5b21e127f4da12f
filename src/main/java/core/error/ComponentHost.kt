/*
 * Abstracts the Android component hosting a screen, so callers can start activities, services or
 * raw intents, return results, finish and look up strings without depending on a concrete
 * Activity.
 */
package core.error

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import localization.StringLookup

interface ComponentHost {
    fun startActivity(activityClass: Class<out Activity>, extras: Bundle)
    fun startService(serviceClass: Class<out Service>, extras: Bundle)
    fun startIntent(intent: Intent)
    fun startActivityForResult(activityClass: Class<out Activity>, extras: Bundle, requestCode: Int)
    fun launchActivity(activityClass: Class<out Activity>)
    val context: Context
    fun finishWithResult(resultCode: Int, returnedIntent: Intent)
    fun finish()
    fun getIntent(): Intent?
    fun getMessageHandler(): StringLookup
}
