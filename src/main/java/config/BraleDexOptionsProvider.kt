package config

import android.content.Context
import com.jallenex.mobile.appconfig.AppConfigManager
import org.braledex.android.auth.b1_2

/**
 * The auth SDK settings of the selected app-config environment (its "BraleDexConfiguration" map):
 * server URL, realm, OAuth client, the journey names and the single sign-on parts. A key the
 * config lacks gives the caller's default.
 */
object BraleDexOptionsProvider {

    private const val CONFIG_KEY = "BraleDexConfiguration"

    private var options: b1_2? = null

    private fun getConfig(): Map<*, *> =
        AppConfigManager.create().getConfigData()[CONFIG_KEY] as? Map<*, *> ?: emptyMap<String, Any>()

    /** The configured value of key as text, or defaultValue when it is missing or empty. */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        getConfig()[key]?.toString()?.takeIf { it.isNotEmpty() } ?: defaultValue

    /** The journey (tree) name configured under configJourneyKey, else defaultJourney. */
    @JvmStatic
    fun getJourneyName(configJourneyKey: String, defaultJourney: String): String =
        getString(configJourneyKey, defaultJourney)

    /** Builds the SDK options from the current config and keeps them for getOptions. */
    @JvmStatic
    fun buildOptions(context: Context): b1_2 {
        val built = b1_2(
            b1_2.Server(getString("amURL", ""), getString("realm", "")),
            b1_2.OAuth(getString("oauthClientId", ""))
        )
        options = built
        return built
    }

    /** The options built last, built now when there are none yet. */
    @JvmStatic
    fun getOptions(context: Context): b1_2 = options ?: buildOptions(context)
}
