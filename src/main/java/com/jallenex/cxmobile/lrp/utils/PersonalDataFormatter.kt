/*
 * Formats and masks personal data for display: names, emails, phone numbers, mobile numbers and
 * birthdays. Names are title-cased word by word, then placed into a localized Mustache name
 * template. Birthdays are read as two characters of day, two of month and four of year, and the
 * month is looked up in a localized month list. The masking functions hide parts of a string with
 * stars and return an empty string for null input.
 */
package com.jallenex.cxmobile.lrp.utils

import android.text.TextUtils
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template
import localization.LocalizedStrings
import java.util.Locale
import kotlin.math.ceil

object PersonalDataFormatter {


    /**
     * Capitalizes the first letter of each space-separated word and lowercases the rest.
     * Input:
     * 1. firstname -> Firstname
     * 2. last_name -> Last_name
     * 3. LAST -> Last
     */
    fun toTitleCase(msg: String): String {
        if (TextUtils.isEmpty(msg)) {
            return ""
        }
        val builder = StringBuilder()
        // Splitting on single spaces means a double space gives an empty word, which adds nothing
        // but its separating space.
        val words = msg.split(" ")
        for (i in words.indices) {
            // take(1) gives an empty string for an empty word, so nothing is added for it.
            val char = words[i].take(1).uppercase()
            // Each word after the first gets its single space back, e.g. "LAST name" -> "Last
            // Name".
            if (i != 0) {
                builder.append(
                    String.format(
                        Locale.US,
                        "%s%s%s",
                        " ",
                        char,
                        words[i].drop(1).lowercase()
                    )
                )
            } else {
                builder.append(
                    String.format(
                        Locale.US,
                        "%s%s",
                        char,
                        words[i].drop(1).lowercase()
                    )
                )
            }
        }
        return builder.toString()
    }

    fun formatName(title: String?, givenName: String?, familyName: String?) : String {
        val formattedTitle = toTitleCase(title ?: "")
        val formattedGivenName = toTitleCase(givenName ?: "")
        val formattedFamilyName = toTitleCase(familyName ?: "")
        // The template is compiled on every call from the localized "common.nameFormat" string.
        // Missing values render as empty, and HTML is not escaped.
        val template : Template = Mustache.compiler().defaultValue("").escapeHTML(false).compile(LocalizedStrings.getLocalizedString("common.nameFormat"))
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        // Trimming strips the leading space toTitleCase keeps, e.g. " mr" -> " Mr" -> "Mr".
        hashMap["title"] = if (TextUtils.isEmpty(formattedTitle)) "" else formattedTitle.trim { it <= ' ' }
        hashMap["givenName"] = if (TextUtils.isEmpty(formattedGivenName)) "" else formattedGivenName.trim { it <= ' ' }
        hashMap["familyName"] = if (TextUtils.isEmpty(formattedFamilyName)) "" else formattedFamilyName.trim { it <= ' ' }
        // The final trim removes spaces the template leaves around empty parts, such as a missing
        // title.
        return template.execute(hashMap).trim { it <= ' ' }
    }


    /**
     * Mask the email address
     * userName@xxx.com -> u***e@xxx.com
     */
    fun maskEmail(email: String?): String {
        if (email == null) {
            return ""
        }
        val emails = email.lowercase(Locale.ROOT).split("@")
        return "${emails.getOrNull(0)?.firstOrNull() ?: ""}***${
            emails.getOrNull(
                0
            )?.lastOrNull() ?: ""
        }${emails.getOrNull(1)?.let { "@$it" } ?: ""}"
    }

    fun maskPhone(phoneNumber: String?): String {
        phoneNumber?.let {
            // Replaces the last four characters, e.g. "91234567" -> "9123****". Four or fewer
            // characters give just "****".
            return if (it.length > 4) {
                it.replaceRange(
                    it.length - 4,
                    it.length,
                    "****"
                ).toString()
            } else {
                "****"
            }
        }
        return ""
    }
    /**
     * country code + mobile number without its last four digits, followed by a dash
     */
    fun maskMobileNumber(countryCode: String, mobileNumber: String) =
        "+${countryCode} ${mobileNumber.substring(0, mobileNumber.length - 4)}-"

    /**
     * country code + full mobile number
     */
    fun formatMobileNumber(countryCode: String, mobileNumber: String) =
        "+$countryCode $mobileNumber"

    fun formatBirthday(birthday: String?) : String {
        // At least eight characters are needed. Anything after the eighth is ignored.
        if (birthday.isNullOrEmpty() || birthday.length < 8) {
            return ""
        }

        val day : String = birthday.substring(0, 2)
        val month : String = birthday.substring(2, 4)
        // An unknown month or a missing month list leaves the name empty, e.g. "05132024" -> "05
        // 2024", with two spaces.
        val monthName = LocalizedStrings.getEntries("profile.common.monthSelector")?.find {
            it.selectedValue == month
        }?.displayLabel ?: ""
        val year : String = birthday.substring(4, 8)

        return "$day $monthName $year"

    }

    fun maskBirthday(birthday: String?) : String {
        if (birthday.isNullOrEmpty() || birthday.length < 8) {
            return ""
        }

        val month : String = birthday.substring(2, 4)
        val monthName = LocalizedStrings.getEntries("profile.common.monthSelector")?.find {
            it.selectedValue == month
        }?.displayLabel ?: ""

        // Only the month stays visible. Day and year become fixed stars, whatever their length.
        return "** $monthName ****"

    }

    /**
     * Replaces the trailing share (rounded up) of the characters with stars.
     */
    fun maskPercentage(input: String?, percentage: Float = 0.75f): String {
        if (input == null || input.isEmpty()) {
            return ""
        }

        // Stars are rounded up, e.g. "abcde" at 0.75 -> ceil(3.75) = 4 stars -> "a****".
        val numberOfStars = ceil(input.length * percentage).toInt()
        val lengthToKeep = input.length - numberOfStars

        return input.substring(0, lengthToKeep) + "*".repeat(numberOfStars)
    }


}
