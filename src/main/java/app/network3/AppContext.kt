/*
 * Keeps one shared application context holding a UI tracker and the Application, and resolves
 * translated text. setInstance stores it once for getInstance to return. getLocalizationModel
 * loads the locale's translation lazily unless one was set, and getLocalizedString tries remote
 * translations before string resources.
 */
package app.network3

import android.app.Application
import android.content.Context
import app.analytics.RootViewInsets
import app.travel.model.LocalizationModel
import app.travel.model.MetadataStore
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.orhanobut.logger.Logger
import localization.LocalizedStrings

open class AppContext(
    val uiTracker: RootViewInsets,
    val application: Application
) {
    private val TAG: String = javaClass.simpleName

    private var localizationModel: LocalizationModel? = null

    companion object {
        var instance: AppContext? = null
            /**
             * Renames the JVM getter to currentInstance so it does not clash with the explicit
             * getInstance() method.
             */
            @JvmName("currentInstance") get
            private set

        fun getInstance(): AppContext? {
            return instance
        }

        @Throws(AlreadyInitializedException::class)
        fun setInstance(appContext: AppContext) {
            // Only the first call succeeds; every later call throws.
            if (getInstance() != null) throw AlreadyInitializedException()
            instance = appContext
        }
    }

    fun getLocalizationModel(): LocalizationModel {
        if (localizationModel == null)
            localizationModel = MetadataStore.getTranslation(application, AppLocaleUtils.getLocale(application))
        // If the store gave null, an empty model is returned and loading is retried on the next
        // call.
        return localizationModel ?: LocalizationModel()
    }

    fun setLocalizationModel(localizationModel: LocalizationModel) {
        this.localizationModel = localizationModel
    }

    fun getLocalizedString(context: Context, resId: Int, modulePrefix: String): String {
        val resKey = context.getString(resId)
        var localizedString = LocalizedStrings.getLocalizedString(resKey)
        if (localizedString.isEmpty()) {
            Logger.t(TAG).d("String not found in remote translation: $resKey")
            // Fallback resource name: the key's dots become underscores behind the module prefix,
            // so key a.b with prefix p_ looks up p_a_b.
            val xmlRepKey = modulePrefix + resKey.replace(".", "_")
            val xmlRepId = context.resources.getIdentifier(xmlRepKey, "string", context.packageName)
            // An unknown name gives id 0, so getString throws and the catch yields an empty
            // string.
            localizedString = try {
                context.getString(xmlRepId)
            } catch (e: Exception) {
                Logger.t(TAG).d("String not found in xml translation: $xmlRepKey")
                ""
            }
        }
        return localizedString
    }

    class AlreadyInitializedException: Exception()
}
