/*
 * Callbacks for a tapped card item and a selected page, both by position.
 */
package app.ui.events

import android.view.View

interface CreditCardItemClickListener {
    fun onItemClick(view: View, position: Int)
    fun onPageSelected(position: Int)
}
