/*
 * Mutable holder for one rating's detail reason, star count and feedback text.
 */
package com.jallenex.mobile.uicomponent.cxRatingFlow.dataModel

class RatingModel {
    var optionalDetailReason: Int = -1
    var starNumber: Int = 0
    var feedbackText: String = ""
}
