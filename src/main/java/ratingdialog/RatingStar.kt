/*
 * Maps each star look, filled or unfilled, to its drawable resource id.
 */
package ratingdialog

import com.jallenex.mobile.tl.uicomponent.R

enum class RatingStar(val resId:Int) {
    FILLED(R.drawable.filled_rating_star), UNFILLED(R.drawable.unfilled_rating_star)
}
