/*
 * Mutable holder for a star count (starting at zero) and a feedback text (starting empty).
 */
package com.jallenex.mobile.dataModel.ratingSurvey

class RatingModel {
    var starNumber = 0
    var feedbackText = ""
}
