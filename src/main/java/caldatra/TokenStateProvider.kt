/*
 * Supplies the current token state for a given Android context.
 */
package caldatra

import android.content.Context

fun interface TokenStateProvider {
    fun provideState(context: Context): TokenState
}
