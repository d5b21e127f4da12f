package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The plaintext of a payload before it is encrypted: the application objects it carries and the
 * device metadata.
 */
data class OpaqueObject(
    @SerializedName("applicationObjects")
    val applicationObjects: List<IApplicationObject>,
    @SerializedName("metadata")
    val metadata: Metadata,
)
