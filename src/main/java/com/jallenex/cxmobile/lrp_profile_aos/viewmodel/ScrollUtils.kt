/*
 * Validates mailing-address form fields for MailingAddressViewModel2 and reports each verdict by
 * appending a Triple of (is valid, message, field tag) to a mutable list owned by the caller, so
 * no function here returns a verdict itself. Generic fields go through validateByRules, which
 * matches the whole value against regex rules and merges their messages with joinErrorMessages.
 * Phone and fax checks read the model's properties by name through getBizFieldValue or
 * getHomeFieldValue and compare the combined length of area code and number against a limit of 13
 * characters. Some branches append nothing, so the list holds entries only for fields that a
 * branch decides on. Messages come from LocalizedStrings by key, and tags are plain property-name
 * strings.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp_profile_aos.model.BizMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.model.HomeMailingAddressData
import localization.LocalizedStrings
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.full.memberProperties

// Keeps one error message per rule group and joins them line by line
fun joinErrorMessages(rules: ArrayList<MailingAddressViewModel2.MailingRule>): String {
    // Starts empty, so an empty rule list yields "" and callers can treat an empty message as no
    // error.
    var errorMessage = StringBuilder("")
    val uniqueGroupMessages = HashMap<Int, String>()
    // A later rule with the same groupId overwrites an earlier one, so the last failing message of
    // each group wins; for example, two failures in group 1 and one in group 2 give two lines.
    rules.forEach { uniqueGroupMessages[it.groupId] = it.errorMessage }
    // Lines come out in HashMap iteration order, which need not match the order of the rules in
    // the list.
    for ((_, value) in uniqueGroupMessages) {
        // The separator goes only between messages, so a single group yields its message with no
        // newline.
        if (errorMessage.isEmpty()) {
            errorMessage.append(value)
        } else {
            errorMessage.append("\n").append(value)
        }
    }
    return errorMessage.toString()
}

/**
 * Appends exactly one triple for tag on every call: a required-field failure, an unchecked pass
 * for an empty optional value, or the combined result of the rules.
 */
fun MailingAddressViewModel2.validateByRules(
    value: String?, isMandatory: Boolean,
    rules: ArrayList<MailingAddressViewModel2.MailingRule>?,
    tag: String,
    result: MutableList<Triple<Boolean, String, String>>
) {
    // Null and "" are handled alike, and the rules are never run on an empty value, so a rule that
    // would reject "" has no effect here.
    if (value.isNullOrEmpty() && isMandatory) {
        result.add(
            Triple(
                false, LocalizedStrings.getLocalizedString("profile.common.form.requiredField"), tag
            )
        )
        return
    }
    // An empty optional field counts as valid with an empty message, whatever its rules say.
    if (value.isNullOrEmpty() && !isMandatory) {
        result.add(Triple(true, "", tag))
        return
    }
    val errorRules: ArrayList<MailingAddressViewModel2.MailingRule> = arrayListOf()
    var valid = true
    // A null or empty rule list leaves valid true, so the value passes with message "".
    rules?.forEach {
        // Each rule's pattern is compiled again on every call, because only the regex string is
        // kept on the rule.
        val pattern: Pattern = Pattern.compile(it.rule)
        val matcher: Matcher = pattern.matcher(value)

        // matches() needs the whole value to fit the pattern; for example, "12a" fails a
        // digits-only rule even though "12" matches a part of it.
        if (!matcher.matches()) {
            errorRules.add(it)
            valid = false
        }
    }
    // Only the failing rules reach joinErrorMessages, so a passing value gets "" as its message.
    result.add(Triple(valid, joinErrorMessages(errorRules), tag))
}

/**
 * Reads a BizMailingAddressData property whose name equals tag through Kotlin reflection, so each
 * tag string used below must match a property name exactly.
 */
fun getBizFieldValue(bizMailingData: BizMailingAddressData, tag: String): String {
    //Getting a specific property value of model class
    val fields = bizMailingData::class.memberProperties
    // The lookup is done on every call, and a tag with no matching property leaves fieldValue
    // null.
    val fieldValue = fields.firstOrNull { it.name == tag }?.getter?.call(bizMailingData)
    // Null, an absent property or a value that is not a String all become "", so callers see
    // missing data as an empty field.
    return fieldValue as? String ?: ""
}

/**
 * Does the same name-based reflection lookup as getBizFieldValue, but on HomeMailingAddressData.
 */
fun getHomeFieldValue(homeMailingData: HomeMailingAddressData, tag: String): String {
    //Getting a specific property value of model class
    val fields = homeMailingData::class.memberProperties
    val fieldValue = fields.firstOrNull { it.name == tag }?.getter?.call(homeMailingData)
    return fieldValue as? String ?: ""
}

/**
 * Checks that the business contact area code plus phone number stay within 13 characters; the
 * cases test the area code's length first and then the combined length.
 */
fun MailingAddressViewModel2.validateBizContactPhone(
    bizMailingData: BizMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactEnableAreaCode = getBizFieldValue(bizMailingData, "contactAreaCode")
    val contactEnableNumber = getBizFieldValue(bizMailingData, "contactPhoneNumber")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldContactMaxlengthValidation")
    // The limit is on the combined length; for example, area "12" with a 12-digit number gives 14,
    // which is over 13.
    val sumLength = contactEnableAreaCode.length + contactEnableNumber.length

    when {
        // A 1–3 character area code with a number that fits on its own (under 14) but pushes the
        // total past 13 flags both fields; for example, 2 + 12 = 14.
        contactEnableAreaCode.isNotEmpty() && contactEnableAreaCode.length < 4 && sumLength > 13 && contactEnableNumber.length < 14 -> {
            result.addAll(
                listOf(
                    Triple(
                        false,
                        inputMaxlengthValidation,
                        "contactAreaCode"
                    ),
                    Triple(false, inputMaxlengthValidation, "contactPhoneNumber"
                    )
                )
            )
            return
        }
        // The number alone exceeds 13 characters here, so only the area code tag is reported, with
        // the same message.
        contactEnableAreaCode.isNotEmpty() && contactEnableAreaCode.length < 4 && sumLength > 13 && contactEnableNumber.length > 13 -> {
            result.add(
                Triple(
                    false,
                    inputMaxlengthValidation,
                    "contactAreaCode"
                )
            )
            return
        }
        // Under the limit, all three phone tags, the country code included, are marked valid; for
        // example, "12" plus "12345" gives 7.
        sumLength < 14 -> {
            result.addAll(
                listOf(
                    Triple(true, "", "contactCountryCode"),
                    Triple(true, "", "contactAreaCode"),
                    Triple(true, "", "contactPhoneNumber")
                )
            )
            return
        }

    }
}

/**
 * Applies the same case order as validateBizContactPhone to the business fax area code and fax
 * number, with the same contact message key.
 */
fun MailingAddressViewModel2.validateBizContactFax(
    bizMailingData: BizMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactFaxAreaCode = getBizFieldValue(bizMailingData, "contactFaxAreaCode")
    val contactFaxNumber = getBizFieldValue(bizMailingData, "contactFax")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldContactMaxlengthValidation")
    val sumLength = contactFaxAreaCode.length + contactFaxNumber.length

    when {
        // With an area code of 1–3 characters and a total over 13, the number's length chooses
        // between flagging both fields (under 14) and flagging only the area code (over 13).
        contactFaxAreaCode.isNotEmpty() && contactFaxAreaCode.length < 4 && sumLength > 13 && contactFaxNumber.length < 14 -> {
            result.addAll(
                listOf(
                    Triple(
                        false,
                        inputMaxlengthValidation,
                        "contactFaxAreaCode"
                    ),
                    Triple(false, inputMaxlengthValidation, "contactFax"
                    )
                )
            )
            return
        }
        contactFaxAreaCode.isNotEmpty() && contactFaxAreaCode.length < 4 && sumLength > 13 && contactFaxNumber.length > 13 -> {
            result.add(
                Triple(
                    false,
                    inputMaxlengthValidation,
                    "contactFaxAreaCode"
                )
            )
            return
        }
        // When the total is over 13 but the area code is empty or longer than 3 characters, no
        // case matches and no fax entry is added.
        sumLength < 14 -> {
            result.addAll(
                listOf(
                    Triple(true, "", "contactFaxCountryCode"),
                    Triple(true, "", "contactFaxAreaCode"),
                    Triple(true, "", "contactFax")
                )
            )
            return
        }
    }
}

/**
 * Checks the business fax fields on their own and uses the fax-specific message key; nothing is
 * added unless the fax number has 1–13 characters.
 */
fun MailingAddressViewModel2.validateBizFaxOnly(
    bizMailingData: BizMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactFaxAreaCode = getBizFieldValue(bizMailingData, "contactFaxAreaCode")
    val contactFaxNumber = getBizFieldValue(bizMailingData, "contactFax")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldFaxMaxlengthValidation")
    val sumLength = contactFaxAreaCode.length + contactFaxNumber.length

    when {
        // An empty fax number, or one of 14 or more characters, matches no case, so no triple is
        // added for any fax tag.
        contactFaxNumber.isNotEmpty() && contactFaxNumber.length < 14 -> {
            when {
                sumLength > 13 -> {
                    // An area code over 3 characters is not blamed; for example, "1234" plus a
                    // 10-digit fax gives 14 and flags only contactFax.
                    if (contactFaxAreaCode.length > 3) {
                        result.add(
                            Triple(
                                false,
                                inputMaxlengthValidation,
                                "contactFax"
                            )
                        )
                    } else {
                        // A short area code that pushes the total past 13 flags both fields; for
                        // example, "12" plus a 12-digit fax gives 14.
                        result.addAll(
                            listOf(
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactFaxAreaCode"
                                ),
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactFax"
                                )
                            )
                        )
                    }
                }
                else -> {
                    // Under the limit the country code is always marked valid, whatever the area
                    // code holds.
                    result.add(Triple(true, "", "contactFaxCountryCode"))
                    // An area code of 4 or more characters still passes the length check, but it
                    // gets no entry here, so its earlier state in the result is left alone.
                    if (contactFaxAreaCode.length < 4) {
                        result.addAll(
                            listOf(
                                Triple(true, "", "contactFaxAreaCode"),
                                Triple(true, "", "contactFax")
                            )
                        )
                    } else {
                        result.add(Triple(true, "", "contactFax"))
                    }
                }
            }
        }
    }
}

/**
 * Applies the same nested checks as validateBizFaxOnly to the business phone area code and number,
 * using the contact message key and the contact tags.
 */
fun MailingAddressViewModel2.validateBizPhoneOnly(
    bizMailingData: BizMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactPhoneAreaCode = getBizFieldValue(bizMailingData, "contactAreaCode")
    val contactPhoneNumber = getBizFieldValue(bizMailingData, "contactPhoneNumber")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldContactMaxlengthValidation")
    val sumLength = contactPhoneAreaCode.length + contactPhoneNumber.length

    when {
        // A phone number that is empty or 14 characters or longer adds nothing for the phone tags.
        contactPhoneNumber.isNotEmpty() && contactPhoneNumber.length < 14 -> {
            when {
                sumLength > 13 -> {
                    // For example, area "1234" with a 10-digit number totals 14 and marks only
                    // contactPhoneNumber invalid.
                    if (contactPhoneAreaCode.length > 3) {
                        result.add(
                            Triple(
                                false,
                                inputMaxlengthValidation,
                                "contactPhoneNumber"
                            )
                        )
                    } else {
                        result.addAll(
                            listOf(
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactAreaCode"
                                ),
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactPhoneNumber"
                                )
                            )
                        )
                    }
                }
                else -> {
                    // For example, area "12" with a 5-digit number totals 7 and marks country,
                    // area and number valid.
                    result.add(Triple(true, "", "contactCountryCode"))
                    if (contactPhoneAreaCode.length < 4) {
                        result.addAll(
                            listOf(
                                Triple(true, "", "contactAreaCode"),
                                Triple(true, "", "contactPhoneNumber")
                            )
                        )
                    } else {
                        result.add(Triple(true, "", "contactPhoneNumber"))
                    }
                }
            }
        }
    }
}

/**
 * Runs the same three cases as validateBizContactPhone, but reads HomeMailingAddressData.
 */
fun MailingAddressViewModel2.validateHomeContactPhone(
    homeMailingData: HomeMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactEnableAreaCode = getHomeFieldValue(homeMailingData, "contactAreaCode")
    val contactEnableNumber = getHomeFieldValue(homeMailingData, "contactPhoneNumber")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldContactMaxlengthValidation")
    val sumLength = contactEnableAreaCode.length + contactEnableNumber.length
    // With a total over 13 and an area code that is empty or longer than 3 characters, none of the
    // cases matches and no entry is added.
    when {
        contactEnableAreaCode.isNotEmpty() && contactEnableAreaCode.length < 4 && sumLength > 13 && contactEnableNumber.length < 14 -> {
            result.addAll(
                listOf(
                    Triple(
                        false,
                        inputMaxlengthValidation,
                        "contactAreaCode"
                    ),
                    Triple(false, inputMaxlengthValidation, "contactPhoneNumber")
                )
            )
            return
        }
        contactEnableAreaCode.isNotEmpty() && contactEnableAreaCode.length < 4 && sumLength > 13 && contactEnableNumber.length > 13 -> {
            result.add(
                Triple(
                    false,
                    inputMaxlengthValidation,
                    "contactAreaCode"
                )
            )
            return
        }
        sumLength < 14 -> {
            result.addAll(
                listOf(
                    Triple(true, "", "contactCountryCode"),
                    Triple(true, "", "contactAreaCode"),
                    Triple(true, "", "contactPhoneNumber")
                )
            )
            return
        }
    }
}

/**
 * Applies the home fax version of the combined-length check; unlike validateBizContactFax it uses
 * the fax-specific message key.
 */
fun MailingAddressViewModel2.validateHomeContactFax(
    homeMailingData: HomeMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactFaxAreaCode = getHomeFieldValue(homeMailingData, "contactFaxAreaCode")
    val contactFaxNumber = getHomeFieldValue(homeMailingData, "contactFax")
    // This key differs from the contact key used by validateBizContactFax, so business and home
    // fax errors read differently.
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldFaxMaxlengthValidation")
    val sumLength = contactFaxAreaCode.length + contactFaxNumber.length

    when {
        // The two failing cases split on the fax number's length: under 14 flags both fields, and
        // over 13 flags only the area code.
        contactFaxAreaCode.isNotEmpty() && contactFaxAreaCode.length < 4 && sumLength > 13 && contactFaxNumber.length < 14 -> {
            result.addAll(
                listOf(
                    Triple(
                        false,
                        inputMaxlengthValidation,
                        "contactFaxAreaCode"
                    ),
                    Triple(false, inputMaxlengthValidation, "contactFax"
                    )
                )
            )
            return
        }
        contactFaxAreaCode.isNotEmpty() && contactFaxAreaCode.length < 4 && sumLength > 13 && contactFaxNumber.length > 13 -> {
            result.add(
                Triple(
                    false,
                    inputMaxlengthValidation,
                    "contactFaxAreaCode"
                )
            )
            return
        }
        // For example, area "12" with fax "1234567" totals 9 and marks all three fax tags valid.
        sumLength < 14 -> {
            result.addAll(
                listOf(
                    Triple(true, "", "contactFaxCountryCode"),
                    Triple(true, "", "contactFaxAreaCode"),
                    Triple(true, "", "contactFax"
                    )
                )
            )
            return
        }
    }
}

/**
 * Mirrors validateBizFaxOnly for the home model, but also has a final branch, so every call adds
 * at least one entry.
 */
fun MailingAddressViewModel2.validateHomeFaxOnly(
    homeMailingData: HomeMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactFaxAreaCode = getHomeFieldValue(homeMailingData, "contactFaxAreaCode")
    val contactFaxNumber = getHomeFieldValue(homeMailingData, "contactFax")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldFaxMaxlengthValidation")
    val sumLength = contactFaxAreaCode.length + contactFaxNumber.length

    when {
        // Applies only when the fax number has 1–13 characters; anything else falls through to the
        // branch that marks all fax tags valid.
        contactFaxNumber.isNotEmpty() && contactFaxNumber.length < 14 -> {
            when {
                sumLength > 13 -> {
                    // For example, area "1234" with fax "1234567890" totals 14 and flags only
                    // contactFax.
                    if (contactFaxAreaCode.length > 3) {
                        result.add(
                            Triple(
                                false,
                                inputMaxlengthValidation,
                                "contactFax"
                            )
                        )
                    } else {
                        result.addAll(
                            listOf(
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactFaxAreaCode"
                                ),
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactFax"
                                )
                            )
                        )
                    }
                }
                else -> {
                    result.add(Triple(true, "", "contactFaxCountryCode"))
                    // For example, area "12" with fax "123" totals 5 and marks the country code,
                    // area code and fax valid.
                    if (contactFaxAreaCode.length < 4) {
                        result.addAll(
                            listOf(
                                Triple(true, "", "contactFaxAreaCode"),
                                Triple(true, "", "contactFax")
                            )
                        )
                    } else {
                        result.add(Triple(true, "", "contactFax"))
                    }
                }
            }
        }
        else -> {
            // These entries use the fax tags.
            result.addAll(
                listOf(
                    Triple(true, "", "contactFaxCountryCode"),
                    Triple(true, "", "contactFaxAreaCode"),
                    Triple(true, "", "contactFax")
                )
            )
        }
    }
}

/**
 * Mirrors validateBizPhoneOnly for the home model, with a final branch, so every call adds at
 * least one phone entry.
 */
fun MailingAddressViewModel2.validateHomePhoneOnly(
    homeMailingData: HomeMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    var contactPhoneAreaCode = getHomeFieldValue(homeMailingData, "contactAreaCode")
    val contactPhoneNumber = getHomeFieldValue(homeMailingData, "contactPhoneNumber")
    val inputMaxlengthValidation =
        LocalizedStrings.getLocalizedString("profile.common.form.inputFieldContactMaxlengthValidation")
    val sumLength = contactPhoneAreaCode.length + contactPhoneNumber.length

    when {
        // The inner checks run only for a phone number of 1–13 characters, and the same area-code
        // length limit of 3 decides which tags are flagged.
        contactPhoneNumber.isNotEmpty() && contactPhoneNumber.length < 14 -> {
            when {
                sumLength > 13 -> {
                    // For example, area "1234" with a 10-digit number totals 14 and flags only
                    // contactPhoneNumber.
                    if (contactPhoneAreaCode.length > 3) {
                        result.add(
                            Triple(
                                false,
                                inputMaxlengthValidation,
                                "contactPhoneNumber"
                            )
                        )
                    } else {
                        result.addAll(
                            listOf(
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactAreaCode"
                                ),
                                Triple(
                                    false,
                                    inputMaxlengthValidation,
                                    "contactPhoneNumber"
                                )
                            )
                        )
                    }
                }
                else -> {
                    result.add(Triple(true, "", "contactCountryCode"))
                    if (contactPhoneAreaCode.length < 4) {
                        result.addAll(
                            listOf(
                                Triple(true, "", "contactAreaCode"),
                                Triple(true, "", "contactPhoneNumber")
                            )
                        )
                    } else {
                        result.add(Triple(true, "", "contactPhoneNumber"))
                    }
                }
            }
        }
        else -> {
            // An empty phone number, or one of 14 or more characters, marks all three phone tags
            // valid instead of adding nothing.
            result.addAll(
                listOf(
                    Triple(true, "", "contactCountryCode"),
                    Triple(true, "", "contactAreaCode"),
                    Triple(true, "", "contactPhoneNumber")
                )
            )
        }
    }
}

/**
 * Marks the business local-language fields valid only when all four address and postal values are
 * empty; if any one is filled, nothing is added.
 */
fun MailingAddressViewModel2.validateBizLocalLanguageAddress(
    bizMailingData: BizMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    val localLanguageAddressLine1 =
        getBizFieldValue(bizMailingData, "localLanguageAddressLine1")
    val localLanguageAddressLine2 =
        getBizFieldValue(bizMailingData, "localLanguageAddressLine2")
    val localLanguageAddressLine3 =
        getBizFieldValue(bizMailingData, "localLanguageAddressLine3")
    val localLanguagePostalCode = getBizFieldValue(bizMailingData, "localLanguagePostalCode")
    // The four reads cover only the address lines and the postal code; company name and title are
    // not read, yet they are marked valid below.
    if (localLanguageAddressLine2.isEmpty() && localLanguageAddressLine3.isEmpty() && localLanguagePostalCode.isEmpty() && localLanguageAddressLine1.isEmpty()) {
        // Marks six tags valid at once, including localLanguageCompanyName and localLanguageTitle.
        result.addAll(
            listOf(
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine1"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine2"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine3"
                ),
                Triple(
                    true,
                    "",
                    "localLanguagePostalCode"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageCompanyName"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageTitle"
                )
            )
        )
    }
}

/**
 * Marks the home local-language fields valid when all four address and postal values are empty,
 * and adds nothing otherwise.
 */
fun MailingAddressViewModel2.validateHomeLocalLanguageAddress(
    homeMailingData: HomeMailingAddressData,
    result: MutableList<Triple<Boolean, String, String>>
) {
    val localLanguageAddressLine1 =
        getHomeFieldValue(homeMailingData, "localLanguageAddressLine1")
    val localLanguageAddressLine2 =
        getHomeFieldValue(homeMailingData, "localLanguageAddressLine2")
    val localLanguageAddressLine3 =
        getHomeFieldValue(homeMailingData, "localLanguageAddressLine3")
    val localLanguagePostalCode = getHomeFieldValue(homeMailingData, "localLanguagePostalCode")
    // All four values must be "" (a missing or non-string property also reads as ""), and then
    // only these four tags are marked valid.
    if (localLanguageAddressLine2.isEmpty() && localLanguageAddressLine3.isEmpty() && localLanguagePostalCode.isEmpty() && localLanguageAddressLine1.isEmpty()) {
        result.addAll(
            listOf(
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine1"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine2"
                ),
                Triple(
                    true,
                    "",
                    "localLanguageAddressLine3"
                ),
                Triple(
                    true,
                    "",
                    "localLanguagePostalCode"
                )
            )
        )
    }
}
