/*
 * Supplies an application Context, which implementations may leave null.
 */
package app.context

import android.content.Context

interface ApplicationContextProvider {
    val applicationContext: Context?
}
