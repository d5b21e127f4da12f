package com.jallenex.cxmobile.lrp.utils

import android.text.TextUtils
import android.util.Patterns

object PhoneValidator {
    /**
     * mailを検証する
     * @param target Eメール
     * @return true/false 入力値が正しい形式か
     */
    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input is rejected before the Android email pattern is applied.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    /**
     * 携帯番号を検証する
     * @param target 携帯番号
     * @return true/false 入力値が正しい形式か
     */
    fun isValidPhone(target: CharSequence?): Boolean {
        // Uses the Android phone pattern, which accepts many formats, not only mobile numbers.
        return !TextUtils.isEmpty(target) &&
                Patterns.PHONE.matcher(target).matches()
    }
}
