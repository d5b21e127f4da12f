package config

import android.content.Context
import com.jallenex.mobile.appconfig.AppConfigManager
import org.braledex.android.auth.FROptions

/**
 * The auth SDK settings of the selected app-config environment (its "BraleDexConfiguration" map):
 * server URL, realm, OAuth client, the journey names and the single sign-on parts. A key the
 * config lacks gives the caller's default.
 */
object BraleDexOptionsProvider {

    private const val CONFIG_KEY = "BraleDexConfiguration"

    private var options: FROptions? = null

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
    fun buildOptions(context: Context): FROptions {
        val built = FROptions(
            FROptions.Server(getString("amURL", ""), getString("realm", "")),
            FROptions.OAuth(getString("oauthClientId", ""))
        )
        options = built
        return built
    }

    /** The options built last, built now when there are none yet. */
    @JvmStatic
    fun getOptions(context: Context): FROptions = options ?: buildOptions(context)
}
