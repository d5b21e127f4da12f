/*
 * Pairs a primary-keyed value with its creation time for Java serialization.
 */
package com.jallenex.mobile.core.storage.localfile

import java.io.Serializable

internal data class LocalFileDataWrapper<T : PrimaryKeyed>(val data: T, val createTime: Long) : Serializable {
    companion object {
        private const val serialVersionUID = 7314075735951857989L
    }
}
