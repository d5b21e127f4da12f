/*
 * Returns currentHash times 31 plus the value's hash; a null value hashes to 0.
 */
package app.hashing

internal object HashCombiner {
    @JvmStatic
    fun combineHash(currentHash: Int, objectToHash: Any?): Int {
        val hash = objectToHash.hashCode()
        return currentHash * 31 + hash
    }
}
