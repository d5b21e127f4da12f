package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jallenex.mobile.module.home.activity.MainActivity

/**
 * Brings the main screen to the front on the given bottom tab. MainActivity reads the index from
 * the "newHomescreenTabIndex" extra, in onCreate or, for a running instance, in onNewIntent.
 */
object MainTabNavigator {
    const val KEY_TAB_INDEX = "newHomescreenTabIndex"

    @JvmStatic
    fun navigateToTab(context: Context, tabIndex: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(KEY_TAB_INDEX, tabIndex)
        // A running main screen is reused, so its tab state and back stack root are kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
