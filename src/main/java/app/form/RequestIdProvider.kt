package app.form

import com.jallenex.mobile.appconfig.AppConfigManager
import com.jallenex.mobile.uicomponent.CXTheme
import java.util.UUID

/**
 * Resolve required params from LRP config with defaults
 */
object RequestIdProvider {

    /**
     * Read from config on every access. A missing or non-map "LRP" entry gives a fresh empty map,
     * so writes to it are lost.
     */
    val lrpMap: MutableMap<String, Any?>
        get() = AppConfigManager.create().configData["LRP"] as? MutableMap<String, Any?> ?: mutableMapOf()

    private var defaultAppCode: String = ""
    val appCode: String
        get() = lrpMap["appCode"]?.toString() ?: defaultAppCode

    private var defaultApplicationName: String = ""
    val applicationName: String
        get() = lrpMap["applicationName"]?.toString() ?: defaultApplicationName

    private var recaptchaKey: String = ""

    private var defaultEnrollmentSource: String = ""
    /**
     * Only a String value counts here. Other types fall back to the default, unlike appCode, which
     * uses toString().
     */
    val enrollmentSource: String
        get() = lrpMap["enrollmentSource"] as? String ?: defaultEnrollmentSource

    private var defaultCxTheme: CXTheme = CXTheme.CXMOBILE
    val cxTheme: CXTheme
        // Theme names in the config are matched case-insensitively
        get() = (lrpMap["cxTheme"] as? String)?.let { themeName ->
            CXTheme.values().firstOrNull { it.name.equals(themeName, ignoreCase = true) }
        } ?: defaultCxTheme

    // A fresh id for each request, so a retry never reuses the id of an earlier attempt.
    fun getRequestId(): String = UUID.randomUUID().toString()

    fun newRequestId(): String = getRequestId()

    fun nextRequestId(): String = getRequestId()

    fun requestId(): String = getRequestId()

    val theme: CXTheme
        get() = cxTheme

    fun currentTheme(): CXTheme = cxTheme
}
