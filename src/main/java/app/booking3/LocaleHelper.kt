/*
 * Maps language codes to Locales, limited to the codes registered by setSupportedLocales.
 * getLocale gives Locale.US before that call and for any code that was not registered.
 */
package app.booking3

import java.util.Locale

object LocaleHelper {
  private val localeMap = HashMap<String, Locale>()
  private var initialized = false

  @JvmStatic
  fun setSupportedLocales(appSupportLocaleList: List<String>?) {
    localeMap.clear()

    if (!appSupportLocaleList.isNullOrEmpty()) {
      for (ctLanguage in appSupportLocaleList) {
        // Only the text before the first underscore is kept, so "zh_TW" and "zh_HK" both register
        // under "zh".
        val parts = ctLanguage.split("_")
        if (parts.isNotEmpty()) {
          val languageCode = parts.getOrNull(0)
          if (!languageCode.isNullOrEmpty()) {
            localeMap[languageCode] = mapLanguageToLocale(languageCode)
          }
        }
      }
    }
    initialized = true
  }

  @JvmStatic
  fun getLocale(language: String): Locale {
    if (!initialized) {
      return Locale.US
    }
    return localeMap[language] ?: Locale.US
  }

  fun mapLanguageToLocale(language: String): Locale {
    // "sc" maps to simplified Chinese, while "zh" maps to traditional Chinese.
    return when (language) {
      "en" -> Locale.US
      "zh" -> Locale.TRADITIONAL_CHINESE
      "sc" -> Locale.SIMPLIFIED_CHINESE
      "ja" -> Locale.JAPAN
      "ko" -> Locale.KOREA
      "fr" -> Locale.FRANCE
      "de" -> Locale.GERMANY
      "it" -> Locale.ITALY
      else -> Locale.US
    }
  }
}
