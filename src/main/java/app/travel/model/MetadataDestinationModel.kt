package app.travel.model

import java.io.Serializable

/**
 * The airport codes reachable from one origin (an origin-destination pair entry).
 */
data class MetadataDestinationModel(
    var destinations: List<String> = ArrayList()
) : Serializable
