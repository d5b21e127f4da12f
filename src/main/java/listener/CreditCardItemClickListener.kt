package listener

import android.view.View

/**
 * Callbacks of a card item: the card was selected, or its delete button was tapped.
 */
interface CreditCardItemClickListener {
    fun onCardSelected(position: Int)
    fun onDeleteCardClicked(view: View, position: Int)
}
