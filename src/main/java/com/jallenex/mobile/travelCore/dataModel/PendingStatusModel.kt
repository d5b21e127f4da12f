/*
 * Holds an id, a collection id and a status as a PrimaryKeyed record that is keyed by its id.
 */
package com.jallenex.mobile.travelCore.dataModel

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed

class PendingStatusModel(
    var id: String?,
    var collectionId: String?,
    var status: String?
    )  : PrimaryKeyed{

    @Suppress("unused")
    constructor() : this(null, null,null)

    companion object {
        private const val serialVersionUID = -1213977889729676781L
        const val TAG_ID = "id"
    }

    /**
     * A null id yields the literal key "null", so all records without an id share one key.
     */
    override val primaryKey: String
        get() = id ?: "null"
}
