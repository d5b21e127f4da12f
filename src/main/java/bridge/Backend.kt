/*
 * Contract for a backend that releases what it holds when disposed.
 */
package bridge

interface Backend {
    fun dispose()
}
