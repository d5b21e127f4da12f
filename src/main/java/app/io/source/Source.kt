/*
 * Describes readable data by its byte size and by an opener that returns a stream and may throw
 * IOException.
 */
package app.io.source

import java.io.IOException
import java.io.InputStream

interface Source {
    fun size(): Long

    @Throws(IOException::class)
    fun open(): InputStream
}
