/*
 * Groups stateless helpers for locale and country checks, carrier and tier codes, regex and date
 * checks, URL building, text formatting, logging and screen metrics, all called as static
 * functions. The only shared state is the cached app config model in ReferenceDataCache:
 * appConfigModel reads the per-locale JSON file once and then reuses the cached value. Several
 * helpers call AppContextHolder.getContext() with a non-null assertion, so they throw if called
 * before that holder has a context. Text templates come from LocalizedStrings and are filled with
 * Mustache, where a missing key renders as an empty string.
 */
package app.booking3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import com.jallenex.mobile.travelCore.dataModel.AppConfigModel
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.samskivert.mustache.Mustache
import app.boh.AppConfigAccessor
import app.crashreport.ClientSideException
import app.crashreport.CrashReporter
import app.travel.model.MetadataStore
import localization.LocalizedStrings
import java.io.Closeable
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

object AppUtils {

    private val TAG = AppUtils::class.java.simpleName

    /**
     * Only isReorderLocale reads these codes; isReorderCountry tests the same four codes with its
     * own literal comparisons, so a change here must be made there too.
     */
    private val reOrderPlace = arrayOf("MY", "AU", "IN", "US")

    @JvmStatic
    fun isReorderCountry(country: String): Boolean {
        // Compares case-sensitively with no trimming, so "my" or " MY" returns false.
        return country == "MY" || country == "AU" || country == "IN" || country == "US"
    }

    /**
     * Matches when the country from the app context is one of the four codes in reOrderPlace;
     * needs AppContextHolder to hold a context or the getter throws.
     */
    @JvmStatic
    val isReorderLocale: Boolean
        get() = reOrderPlace.any { it == AppLocaleUtils.getCountry(AppContextHolder.getContext()!!) }

    /**
     * A null tier returns false; otherwise exactly four codes pass after uppercasing, and any
     * other value, including an empty string, returns false.
     */
    fun areSilverTierOrAbove(mTierLevel: String?): Boolean {
        mTierLevel ?: return false
        val uppercase = mTierLevel.uppercase(Locale.getDefault())

        return uppercase == "SL" ||
                uppercase == "GO" ||
                uppercase == "DM" ||
                uppercase == "DMP"
    }

    @JvmStatic
    fun containsMaskedChars(str: String): Boolean {
        // Masking is detected by either an asterisk or a black circle anywhere in the string.
        return str.isNotEmpty() && (str.contains("*") || str.contains("●"))
    }

    @JvmStatic
    fun matchesRegex(input: String?, re: String): Boolean {

        if (input == null) {
            return false
        }

        // The pattern is compiled on every call and an invalid pattern throws instead of returning
        // false; find() accepts a match anywhere in the input, so "\\d" matches "a1" unless the
        // pattern is anchored.
        val pattern = Pattern.compile(re)
        val match = pattern.matcher(input)
        return match.find()
    }

    @JvmStatic
    fun matchesRegexOrEmpty(
            input: String?,
            re: String,
            isAllowNull: Boolean
    ): Boolean {
        // A null or empty input skips the regex entirely and returns isAllowNull, so an empty
        // string passes whenever the flag is true.
        return if (input.isNullOrEmpty()) {
            isAllowNull
        } else matchesRegex(input, re)
    }

    @JvmStatic
    fun isNetworkAvailable(mContext: Context?): Boolean {
        return checkNetworkAvailable(mContext, true)
    }

    @JvmStatic
    fun checkNetworkAvailable(
            mContext: Context?,
            needLogToCrashlytics: Boolean
    ): Boolean {
        // A null context returns false without logging, unlike the two failure paths below.
        mContext ?: return false

        val connectivityManager =
                (mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        // A missing ConnectivityManager or no active network both count as offline and are
        // reported to the crash reporter when asked.
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo ?: run {
            if (needLogToCrashlytics) {
                logError(ClientSideException("", "Check network availability failed."))
            }
            return false
        }
        // Returns the active network's availability and reports only the false case.
        return activeNetworkInfo.isAvailable.also {
            if (!it && needLogToCrashlytics) {
                logError(ClientSideException("", "Check network availability failed."))
            }
        }
    }

    /** Whether [activity] can open another screen now: it is neither finishing nor destroyed. */
    @JvmStatic
    fun canNavigate(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isCxOrKa(operatorCode: String?): Boolean {
        if (!operatorCode.isNullOrEmpty()) {
            // Uppercased with the default locale but not trimmed, so surrounding spaces make the
            // result false; isOwnOperatingCarrier trims first.
            return when (operatorCode.uppercase(Locale.getDefault())) {
                "CX", "KA" -> true
                else -> false
            }
        }
        return false
    }

    /**
     * CX always counts as the own operating carrier; KA only when the segment is not one that CX
     * markets and KA operates (that one is shown as "operated by").
     */
    @JvmStatic
    fun isOwnOperatingCarrier(operatorCode: String?, isMarketedByCXOperatedByKA: Boolean): Boolean {
        return when (operatorCode?.trim()?.uppercase(Locale.US)) {
            "CX" -> true
            "KA" -> !isMarketedByCXOperatedByKA
            else -> false
        }
    }

    /** True when [to] is at or after [from] and less than [hours] hours later; false for a null date. */
    @JvmStatic
    fun isWithinHours(from: Date?, to: Date?, hours: Int): Boolean {
        if (from == null || to == null) return false
        val diff = to.time - from.time
        // The hour limit is widened to Long before multiplying, so large hour counts do not
        // overflow Int; with hours = 2, a gap of 7,199,999 ms gives true and 7,200,000 ms gives
        // false.
        return diff >= 0 && diff < hours * 60L * 60L * 1000L
    }

    @JvmStatic
    fun isUoCode(operatorCode: String): Boolean {
        if (operatorCode.isNotEmpty()) {
            // Only "UO" matches, case-insensitively; an empty code returns false.
            when (operatorCode.uppercase(Locale.getDefault())) {
                "UO" -> return true
            }
        }
        return false
    }

    @JvmStatic
    fun isOlderThanMinutes(
            standardTime: String?,
            minutes: Int
    ): Boolean {
        if (TextUtils.isEmpty(standardTime)) return false

        // A time that fails to parse falls back to the current device time, so the item looks
        // freshly created and the result is false unless the server clock runs more than the given
        // minutes ahead.
        val itemTime = parseDate(standardTime, DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.format) ?: Date()
        // Prefers the synchronized server time and falls back to the device clock when that time
        // is zero or negative.
        val nowLocal = TimeSynchronizer.getInstance().getServerTime().toInstant().toEpochMilli()
                .let { if (it <= 0L) System.currentTimeMillis() else it }

        val duration = nowLocal - itemTime.time

        // Minutes are whole and truncated, so with minutes = 5 an age of 5 min 59 s gives 5 and is
        // not older; 6 min gives true.
        return duration > 0 && millisToMinutes(duration) > minutes
    }

    @JvmStatic
    fun isSameDateString(dateString: String?, dateString2: String?): Boolean {
        if (dateString.isNullOrEmpty()|| dateString2.isNullOrEmpty())
            return false
        return try {

            val format = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null)
            // SimpleDateFormat.parse reads only as much text as the pattern needs, so reformatting
            // both values compares them by the pattern's fields alone and ignores trailing text.
            val one = format.parse(dateString)
            val another = format.parse(dateString2)

            // If parsing fails with a ParseException the catch below returns false rather than
            // comparing the raw strings.
            val formattedOne = one?.let { format.format(it) }
            val formattedAnother = another?.let { format.format(it) }

            formattedOne == formattedAnother
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun isSameDate(date: Date?, date2: Date?): Boolean {
        return if (date == null || date2 == null) {
            false
        } else {
            // Both dates are formatted with the default date pattern in the app language's locale,
            // so they count as the same day when the formatted strings are equal, whatever their
            // time of day.
            val dateFormat = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, LocaleHelper.getLocale(AppLocaleUtils.getLanguage(AppContextHolder.getContext()!!)))
            val date1String = dateFormat.format(date)
            val date2String = dateFormat.format(date2)
            date1String == date2String
        }
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            // Asks for every running service and matches on the fully qualified class name; a
            // missing ActivityManager returns false.
            val listService = activityManager.getRunningServices(Int.MAX_VALUE)
            listService.forEach {
                if (serviceClass.name == it.service.className) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun logError(e: ClientSideException) {
        // The three log helpers pass straight through to CrashReporter and add nothing of their
        // own.
        CrashReporter.logException(e)
    }

    @JvmStatic
    fun logMessage(msg: String) {
        CrashReporter.logError(msg)
    }

    @JvmStatic
    fun logException(msg: String, exception: Throwable?) {
        CrashReporter.logError(msg, exception)
    }

    @JvmStatic
    fun renderTemplate(content: String?, mappedPlaceHolder: Map<*, *>?): String {
        // Keys absent from the map render as empty strings, and values are HTML-escaped by
        // Mustache's default setting.
        val compiler = Mustache.compiler().defaultValue("")
        return compiler.compile(content).execute(mappedPlaceHolder)
    }

    @JvmStatic
    fun resolveDefaultUrl(url: String?): String {
        return resolveUrl(AppConfigAccessor.getWebDomain(), url)
    }

    @JvmStatic
    fun resolveUrl(domain: String, url: String?): String {
        // A null URL gives an empty string, not the domain alone.
        if (url == null) {
            return ""
        }
        val trimmedUrl = url.trim() // start trim space from user
        val lowerCaseUrl = trimmedUrl.lowercase(Locale.getDefault()) // then check protocol
        // The protocol check uses the lowercased copy, but the returned URL keeps the caller's
        // casing; the www check is case-sensitive. Any other value is treated as a path and joined
        // to the domain with no separator added, so the path must supply its own leading slash.
        val urlWithHttpProtocol = when {
            lowerCaseUrl.startsWith("http://") || lowerCaseUrl.startsWith("https://") -> trimmedUrl
            trimmedUrl.startsWith("www") -> "https://$trimmedUrl"
            else -> "https://$domain$trimmedUrl"
        }
        // A {{locale}} placeholder is replaced only when the app locale is non-empty; otherwise
        // the URL is returned with the placeholder still in it.
        if (urlWithHttpProtocol.contains("{{locale}}")) {
            val locale = AppLocaleUtils.getLocale(AppContextHolder.getContext()!!)
            // The whole URL goes through Mustache, so any other {{...}} tag in it also renders, as
            // an empty string, and the locale value is HTML-escaped.
            if (locale.isNotEmpty()) {
                val placeHolder = HashMap<String, String?>()
                placeHolder["locale"] = locale
                val compiler = Mustache.compiler().defaultValue("")
                return compiler.compile(urlWithHttpProtocol).execute(placeHolder)
            }
        }
        return urlWithHttpProtocol
    }

    @JvmStatic
    fun toTitleCase(msg: String): String {
        if (TextUtils.isEmpty(msg)) return ""
        val titleCase = StringBuilder()
        // Consecutive spaces produce empty words in the middle; an empty word adds nothing but its
        // separating space.
        val splitTemp = msg.split(" ").dropLastWhile { it.isEmpty() }
        splitTemp.forEachIndexed { index, _ ->
            val first = splitTemp[index].take(1).uppercase(Locale.getDefault())
            val behind = splitTemp[index].drop(1).lowercase(Locale.getDefault())
            // Every word after the first gets a leading space even when empty, so "hello  WORLD"
            // becomes "Hello  World"; leading spaces survive and trailing ones are dropped.
            if (index != 0) titleCase.append(" ")
            titleCase.append(first).append(behind)
        }
        return titleCase.toString()
    }

    private val businessClassCodes = arrayOf("J", "C", "D", "P", "I")

    @JvmStatic
    fun isBusinessClass(flightClass: String): Boolean {
        if (flightClass.isEmpty()) return false
        // Uppercased first, so lower-case codes match too; only single-letter codes in
        // businessClassCodes pass.
        return flightClass.uppercase(Locale.getDefault()) in businessClassCodes
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Only IOException is swallowed; any other exception thrown by close() still reaches the
        // caller.
        try {
            closeable?.close()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
    }

    @JvmStatic
    fun formatDate(date: Date?, fmtStr: String?): String {
        if (date == null || fmtStr.isNullOrEmpty()) {
            return ""
        }
        // Uses the device default locale, while parseDate uses the app language locale, so a round
        // trip can differ for locale-specific text such as month names.
        return SimpleDateFormat(fmtStr, Locale.getDefault()).format(date)
    }

    @JvmStatic
    fun parseDate(date: String?, fmtStr: String?): Date? {
        if (date == null || fmtStr == null) return null
        // Needs AppContextHolder to hold a context; a ParseException turns into null, not an
        // exception.
        val dateFormat = SimpleDateFormat(fmtStr, LocaleHelper.getLocale(AppLocaleUtils.getLanguage(AppContextHolder.getContext()!!)))
        return try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun parseDate(date: String?, fmtStr: String?, locale: Locale?): Date? {
        if (date == null || fmtStr == null) return null
        val dateFormat = SimpleDateFormat(fmtStr, locale)
        return try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun capitalizeParts(string: String, symbol: String): String {
        if (string.isEmpty()) return ""
        var result = ""
        val capitalizeString =
                if (string.contains(symbol)) {
                    // The symbol is passed to split as a regular expression and removed from the
                    // result, so ("new-york", "-") gives "NewYork"; trailing empty parts are
                    // dropped first.
                    string.split(symbol.toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                } else {
                    arrayOf(string)
                }

        capitalizeString.forEach {
            // Each part keeps only its first character in upper case and lowers the rest, so "ABC"
            // becomes "Abc".
            val first = it.substring(0, 1).uppercase(Locale.getDefault())
            val behind = it.substring(1).lowercase(Locale.getDefault())
            result += first + behind
        }
        return result
    }

    @JvmStatic
    val appConfigModel: AppConfigModel
        get() {
            // A cached model is returned at once; otherwise the locale-specific
            // APPCONFIG_<locale>.json file is read and cached on success.
            val model = ReferenceDataCache.appConfigModel
            if (model != null) return model

            val newModel = MetadataStore.readFromFile(
                    AppContextHolder.getContext()!!,
                    "APPCONFIG_" + AppLocaleUtils.getLocale(AppContextHolder.getContext()!!) + ".json",
                    object : TypeToken<AppConfigModel?>() {}.type
            ) as AppConfigModel?

            newModel?.let { tempModel ->
                ReferenceDataCache.appConfigModel = tempModel
                return tempModel
            }

            // When the file cannot be read, an empty model is returned without being cached, so
            // the next access tries the file again.
            return AppConfigModel()
        }

    @JvmStatic
    fun getDensityFolder(context: Context): String {
        val density = context.resources.displayMetrics.density
        return when {
            // Thresholds are checked from the highest down, so a density of 2.625 falls to "xhdpi"
            // and anything below 1.0 gives "ldpi".
            density >= 4.0 -> "xxxhdpi"
            density >= 3.0 -> "xxhdpi"
            density >= 2.0 -> "xhdpi"
            density >= 1.5 -> "hdpi"
            density >= 1.0 -> "mdpi"
            else -> "ldpi"
        }
    }

    @JvmStatic
    fun getDisplayMetrics2(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    @JvmStatic
    fun getDefaultDomain(): String {
        return AppConfigAccessor.getWebDomain()
    }

    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getDrawable(context: Context, name: String): Drawable? {
        try {
            return ContextCompat.getDrawable(
                    context,
                    context.resources.getIdentifier(name, "drawable", context.packageName)
            )
        } catch (ex: Resources.NotFoundException) {
            Logger.t(TAG).e("Drawable name: $name")
            Logger.t(TAG).e(ex.message ?: "", ex)
        }
        return null
    }

    @JvmStatic
    fun formatName(mTitle: String?, mGivenName: String?, mFamilyName: String?): String {
        val result = Mustache.compiler().defaultValue("").escapeHTML(false)
                .compile(LocalizedStrings.getLocalizedString("common.nameFormat"))
                .execute(mapOf(
                        "title" to (mTitle?.let { toTitleCase(it) }?.trim() ?: ""),
                        "givenName" to (mGivenName?.let { toTitleCase(it) }?.trim() ?: ""),
                        "familyName" to (mFamilyName?.let { toTitleCase(it) }?.trim() ?: "")
                ))
        return result.trim()
    }

    @JvmStatic
    fun highlightMatch(markStr: String, str: String): String {

        val strPre = str.lowercase(Locale.getDefault())
        val markStrPre = markStr.lowercase(Locale.getDefault())

        // Only the first case-insensitive match is examined, and it is wrapped in <b> only when it
        // starts the string or follows a space or a character listed in startsWithSpecialChar; if
        // the first match fails that test, later matches are not tried. The rest of the text is
        // not escaped.
        return if (strPre.contains(markStrPre)) {
            val pattern = Pattern.compile("(?i)${Pattern.quote(markStr)}")
            val matcher = pattern.matcher(str)
            val stringBuilder = StringBuilder(str)
            if (matcher.find()) {
                val index = matcher.start()
                val beforeStrIndex = if (index > 0) {
                    str.substring(index - 1, index)
                } else {
                    null
                }
                if (beforeStrIndex == null || startsWithSpecialChar(beforeStrIndex) || beforeStrIndex == " ") {
                    stringBuilder.replace(index, matcher.end(),
                            "<b>" + matcher.group() + "</b>")
                }
            }
            stringBuilder.toString()
        } else {
            str
        }
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val dm = DisplayMetrics()
        wm?.defaultDisplay?.getMetrics(dm)
        // When no WindowManager is available the metrics stay unfilled and the width comes back as
        // 0; getScreenHeight does the same for height.
        return dm.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val dm = DisplayMetrics()
        if (wm != null) wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Nothing happens when no view has focus, since the window token comes from the focused
        // view.
        activity ?: return
        (activity.currentFocus)?.also { view ->
            val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @JvmStatic
    fun startsWithSpecialChar(str: String): Boolean {
        if (str.isEmpty()) {
            return false
        }

        // Used as a plain character list, not a regex: contains() checks whether the first
        // character appears anywhere in it, so the brackets and backslash count as special too.
        val rule = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
        return rule.contains(str.substring(0, 1))
    }

    fun pxToSp(context: Context, pxValue: Float): Float {
        // Divides by scaledDensity, so with a scale of 2.625, 42 px gives 16 sp.
        val scale = context.resources.displayMetrics.scaledDensity
        return pxValue / scale
    }

    fun millisToMinutes(milliSecond: Long): Int {
        if (milliSecond <= 0) return 0
        // Integer division truncates, so 119,999 ms gives 1 minute; zero or negative input gives
        // 0.
        return (milliSecond / 1000 / 60).toInt()
    }

    fun fromHtml(content: String?): Spanned {
        // Uses the legacy HTML mode, which is how the <b> markup from highlightMatch becomes bold
        // text.
        return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Origin and destination are inserted without HTML escaping, unlike renderTemplate.
     */
    fun formatRoute(origin: String, destination: String): String =
            Mustache.compiler().defaultValue("").escapeHTML(false).compile(
                    LocalizedStrings.getLocalizedString(
                            "mmb.common.originToDestination")).execute(mapOf(
                    "origin" to origin,
                    "destination" to destination
            ))

    fun formatDuration(durationInMin: Int): String {

        var result = ""

        if (durationInMin > 0) {
            // Picks the template by value: 45 uses the minute-only template with minute "45", 120
            // uses the hour-only template with hour "2", and 135 gives hour "2" and minute "15";
            // zero or negative returns an empty string.
            val timeString = when {
                durationInMin < 60 -> LocalizedStrings.getLocalizedString("ibe.frmIbeFlightSearchResult.durationMin")

                (durationInMin % 60) == 0 -> LocalizedStrings.getLocalizedString("ibe.frmIbeFlightSearchResult.durationHour")

                else -> LocalizedStrings.getLocalizedString("ibe.frmIbeFlightSearchResult.durationHourMin")
            }

            result = Mustache.compiler().defaultValue("").compile(
                    timeString
            ).execute(mapOf(
                    "hour" to (durationInMin / 60).toString(),
                    "minute" to (durationInMin % 60).toString()
            ))
        }
        return result
    }

    /**
     * @param familyName It can be set to null.
     */
    fun formatDisplayName(title: String, givenName: String?, familyName: String?): String {
        // The title is matched against the value of each title-selector entry and replaced by that
        // entry's label; an unknown title is used as given.
        val titleName = LocalizedStrings.getEntries("common.titleSelector")
                .find { it.value == title }
                ?.label ?: title
        // Null name parts become empty strings, and formatName trims the spaces those empty parts
        // leave behind.
        return formatName(titleName, givenName ?: "", familyName ?: "")
    }

    fun getRenditionImageName(ratio: ImageRatio): String {
        // For THREE_TO_TWO on a screen with density 2.625 this gives "renditionimage.900.600".
        return "renditionimage." + ImageRatio.getSizeFor(ratio)
    }

    enum class ImageFormat2(private val extension: String) {
        PNG_FORMAT(".png"),
        JPG_FORMAT(".jpg");

        fun getExtension(): String {
            return extension
        }

        companion object {
            /**
             * JPG is the fallback format whenever a caller has no specific format.
             */
            fun getDefault(): ImageFormat2 {
                return JPG_FORMAT
            }
        }
    }

    enum class ImageRatio constructor(
            private val largeSize: String,
            private val mediumSize: String,
            private val smallSize: String
    ) {
        /**
         * Each entry lists large, medium and small sizes in that order, written as width.height.
         */
        THREE_TO_TWO("1700.1133", "900.600", "450.300"),
        TWO_TO_ONE("1700.850", "900.450", "450.225"),
        ONE_TO_ONE_LARGE("1600.1600", "900.900", "450.450"),
        ONE_TO_ONE_ICON("450.450", "450.450", "450.450"),
        TWO_TO_THREE("1066.1600", "600.900", "300.450");

        companion object {
            fun getSizeFor(ratio: ImageRatio): String {
                val density = Resources.getSystem().displayMetrics.density
                return when {
                    // Reads the system display density rather than a context's, so a density of 3
                    // or more picks the large size, 2 to just under 3 the medium size, and
                    // anything lower the small size.
                    density >= 3 -> ratio.largeSize
                    density >= 2 -> ratio.mediumSize
                    else -> ratio.smallSize
                }
            }
        }
    }
}

// Trims every leading and trailing character up to and including the space character.
private fun String.trim(): String {
    return this.trim { it <= ' ' }
}
