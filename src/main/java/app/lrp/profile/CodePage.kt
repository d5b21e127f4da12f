package app.lrp.profile

import java.util.Locale

/**
 * Each constant pairs a language name with a six-digit code page string.
 */
enum class CodePage(
    val codePage: String
) {
    KO("000949"),
    ZH("000950"),
    SC("000936"),
    JA("000932");

    companion object {
        /**
         * The lookup ignores case, so "ja" and "JA" both give JA. An unknown name gives null.
         */
        fun fromName(name: String): CodePage? {
            return entries.firstOrNull {
                it.name == name.uppercase(Locale.ROOT)
            }
        }

        /**
         * The code page of the local language of a mailing address region: Korea, Japan, mainland
         * China, and the traditional Chinese regions. Any other region has none.
         */
        fun forCountryCode(countryCode: String?): CodePage? =
            when (countryCode?.uppercase(Locale.ROOT)) {
                "KR" -> KO
                "JP" -> JA
                "CN" -> SC
                "TW", "HK", "MO" -> ZH
                else -> null
            }
    }
}
