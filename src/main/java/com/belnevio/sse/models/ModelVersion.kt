/*
 * Holds a model id with a mutable local version and a fixed remote version.
 */
package com.belnevio.sse.models

data class ModelVersion(val id: Int, var version: String? = null, val remoteVersion: String? = null) {
    /**
     * Unset versions print as the text null.
     */
    override fun toString(): String = "id=$id: {version=$version, remoteVersion=$remoteVersion}"
}
