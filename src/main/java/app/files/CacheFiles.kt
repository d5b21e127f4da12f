/*
 * Builds the path of a cache subdirectory without creating it.
 */
package app.files

import android.content.Context

fun Context.getCacheSubDirPath(subDir: String): String = "${cacheDir.absolutePath}/$subDir"
