/*
 * Gives each buyer field a tag and a regex string; DOC_DROPDOWN has an empty pattern.
 */
package com.jallenex.mobile.module.malaysia_einvoice

// Validation rule
enum class ValidationRule(val tag: String, val regex: String) {
    /**
     * Each pattern joins an over-length branch to a bounded allowed-character branch, so a
     * 70-character name matches the first branch and a short letters-only name matches the second.
     */
    RULE_BUYER_NAME("BUYER_NAME", "(?=.*\\S)(.{66,})|(?=.*\\S)^([a-zA-Z\\s]{1,65})\$"),
    RULE_ADDRESS_LINE1("ADDRESS_LINE1", "(?=.*\\S)(.{54,})|((?=.*\\S)^[A-Za-z0-9\\-#/,.'&\\s]{1,53})\$"),
    RULE_ADDRESS_LINE2("ADDRESS_LINE2", "(.{54,})|^([A-Za-z0-9\\-\\s#/,.'&]{1,53})\$"),
    RULE_ADDRESS_LINE3("ADDRESS_LINE3", "(.{54,})|^([A-Za-z0-9\\-\\s#/,.'&]{1,53})\$"),
    RULE_TIN("TIN", "([0-9]{15,})|^([0-9]{1,14})\$"),
    RULE_ID("ID", "(.{21,})|^([0-9<*()\\/\\-]{1,20})\$"),
    RULE_PASSPORT("PASSPORT", "(.{21,})|^([A-Za-z0-9<*()\\/\\-]{1,20})\$"),
    /**
     * The short branch accepts 4 to 13 digits, and the first digit is never 0.
     */
    RULE_PHONE_NUMBER("PHONE_NUMBER", "([1-9][0-9]{13,})|^([1-9][0-9]{3,12})\$"),
    RULE_DOC_DROPDOWN("DOC_DROPDOWN", ""); // No regex
}
