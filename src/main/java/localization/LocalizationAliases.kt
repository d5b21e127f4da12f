package localization

import androidx.compose.runtime.ProvidableCompositionLocal
import com.jallenex.cxmobile.lrp.utils.LrpDataSource

/*
 * Other names under which callers reach the same label lookup.
 */

typealias LocalizationHelper = LocalizedStrings

typealias LocalizedStringsHelper = LocalizedStrings

typealias UILocalizedStrings = LocalizedStrings

typealias RemoteConfig = LocalizedStrings

object Localization {
    @JvmStatic
    fun getString(key: String?): String = LocalizedStrings.getLocalizedString(key)

    @JvmStatic
    fun getText(key: String?): String = LocalizedStrings.getLocalizedString(key)
}

/** The composition's LrpDataSource, as provided by app.dependencies. */
val LocalAcmc: ProvidableCompositionLocal<LrpDataSource>
    get() = app.dependencies.LocalAcmc
