/*
 * Declares one callback that reports a final image time in milliseconds.
 */
package imaging

interface FinalImageListener {
    fun onFinalImageTime(finalImageTimeMs: Long)
}
