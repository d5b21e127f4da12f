/*
 * Contract for validatable fields; hasNoPastFocus stays true while pastFocusCount is zero.
 */
package app.form

import com.jallenex.cxmobile.lrp.common.Outcome

interface FocusState {
    fun validate(): Outcome<Unit, String>
    val focused: Boolean
    val pastFocusCount: Int

    val hasNoPastFocus: Boolean
        get() = pastFocusCount == 0
}
