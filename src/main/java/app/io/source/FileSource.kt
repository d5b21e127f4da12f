/*
 * Wraps a file as a Source whose size is the file length and which opens a new input stream on
 * each call; two sources are equal when they wrap equal files.
 */
package app.io.source

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class FileSource private constructor(val file: File) : Source {
    override fun size(): Long = file.length()

    @Throws(IOException::class)
    override fun open(): InputStream {
        return FileInputStream(file)
    }

    override fun equals(other: Any?): Boolean {
        return other is FileSource && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    companion object {
        @JvmStatic
        fun create(file: File) = FileSource(file)

        @JvmStatic
        fun createOrNull(file: File?) = file?.let { FileSource(it) }
    }
}
