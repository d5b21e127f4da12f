/*
 * Builds a correlation ID from a stored UUID plus a fresh one, and a user agent string that ends
 * with a given correlation ID.
 */
package app.log2

import android.content.Context
import android.os.Build
import app.apiconfig.AppApiConfig
import com.jallenex.mobile.core.utils.AppLocaleUtils
import java.util.UUID

object RequestHeaderFactory {

    private const val STR_USER_AGENT_FORMAT = "%s/%s (Android %s; Build/%s) %s"
    private const val appName = "ExampleApp"

    fun buildCorrelationId(context: Context): String {
        val fNewUuid = generateUuid()
        var fUuid = AppLocaleUtils.getUuid(context)
        // The stored UUID is created and saved only when blank, so later calls reuse it.
        if (fUuid.isBlank()) {
            fUuid = generateUuid()
            AppLocaleUtils.setUuid(context, fUuid)
        }
        // Gives the prefix, then two 32-hex UUIDs with their dashes removed, joined by dashes;
        // only the last part changes on each call.
        return AppApiConfig.uuidPrefix + "-" + fUuid.replace("-", "") + "-" + fNewUuid.replace("-", "")
    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    fun buildUserAgent(context: Context, xCorrelationId: String): String  {
        return String.format(
            STR_USER_AGENT_FORMAT,
            appName,
            AppSettings.getAppVersion(context),
            Build.VERSION.RELEASE,
            Build.ID,
            xCorrelationId)
    }
}
