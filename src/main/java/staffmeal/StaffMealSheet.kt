package staffmeal

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import localization.LocalizedStrings
import units.DpUtils

/**
 * The meal tab's sheet for a staff traveller whose meal the booking marks with
 * showStaffBottomSheet: staff meals are not pre-selected in the app, so the sheet only shows the
 * localized staff meal message under the meal title, with a Done item that closes it.
 */
object StaffMealSheet {

    private const val TAG = "StaffMealSheet"

    /** The activity must be an AppCompatActivity (MMB hub pages are OLSSBaseActivity). */
    fun show(activity: Activity) {
        val padding = DpUtils.dpToPx(16, activity)
        val message = TextView(activity).apply {
            text = LocalizedStrings.getLocalizedString("mmb.meal.staff.msg")
            setPadding(padding, padding, padding, padding)
        }
        AncillaryDisplayUtils.createBottomSheet(
            activity,
            message,
            LocalizedStrings.getLocalizedString("mmb.meal.title"),
            LocalizedStrings.getLocalizedString("common.done"),
            0,
            null
        ).show((activity as AppCompatActivity).supportFragmentManager, TAG)
    }
}
