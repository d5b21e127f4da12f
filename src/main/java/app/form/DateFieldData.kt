/*
 * Immutable date field state: focus history, an optional chosen date and a validator that receives
 * the whole field; every change returns a copy.
 */
package app.form

import com.jallenex.cxmobile.lrp.utils.Validator

/**
 * Date field data with focus control
 */
data class DateFieldData(
    val identifier: String = "",
    val title: String,
    override val focused: Boolean = false,
    override val pastFocusCount: Int = 0,
    val selection: Selection? = null,
    val validator: Validator<in DateFieldData, String> = Validator.defaultValidator()
) : FocusState {
    data class Selection(
        val year: Int,
        val month: Int,
        val dayOfMonth: Int,
    ) {
        /**
         * Month and day are padded to two digits, so month 3 becomes 03, while the year is left
         * unpadded.
         */
        fun formatCompact() = "$year${"$month".padStart(2, '0')}${
            "$dayOfMonth".padStart(2, '0')
        }"

        /**
         * Same padding as formatCompact, in day/month/year order.
         */
        fun formatDisplay() = "${"$dayOfMonth".padStart(2, '0')}/${"$month".padStart(2, '0')}/$year"
    }

    override fun validate() = validator.validate(this)

    fun withSelection(selection: Selection): DateFieldData {
        return copy(selection = selection)
    }
}
