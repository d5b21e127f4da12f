package app.travel.model

import java.io.Serializable

/**
 * The travel bubble metadata: all bubbles sit under the "travelBubbles" key of the map.
 */
data class MetadataTravelBubbleModel(
    var bubbleList: List<TravelBubbleModel> = ArrayList()
) : Serializable
