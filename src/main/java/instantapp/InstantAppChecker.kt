package instantapp

import com.orhanobut.logger.Logger

/**
 * Called by a screen before it lays out its content when the package manager says the app runs as
 * an instant app (a part of the app opened without installing it).
 */
object InstantAppChecker {
    private val TAG = InstantAppChecker::class.java.simpleName

    fun check() {
        Logger.t(TAG).d("Running as an instant app")
    }
}
