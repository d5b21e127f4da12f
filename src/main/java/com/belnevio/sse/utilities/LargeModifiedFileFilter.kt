/*
 * A predicate that accepts files over 10000 bytes whose modification time differs from the given
 * one.
 */
package com.belnevio.sse.utilities

import java.io.File

private class LargeModifiedFileFilter(
    private val modifiedTime: Long
) : (File) -> Boolean {
    override fun invoke(file: File):Boolean {
        return modifiedTime - file.lastModified() != 0L && file.length() > 10000L
    }
}
