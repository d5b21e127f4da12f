/*
 * A serializable travel bubble that links an origin code and a destination code to one detail
 * model.
 */
package app.travel.model

import java.io.Serializable

data class TravelBubbleModel(
    val originalCode: String,
    val destinationCode: String,
    val bubbleDetails: TravelBubbleDetailModel
) : Serializable {
    companion object {
        private const val serialVersionUID = 8821054639268494182L
    }
}
