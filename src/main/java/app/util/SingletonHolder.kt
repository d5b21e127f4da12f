/*
 * Lazily builds one value per holder from the creator function, using double-checked locking: a
 * lock-free read of the volatile field, then a second check under the holder's monitor.
 */
package app.util

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val lockedExisting = instance
            if (lockedExisting != null) {
                lockedExisting
            } else {
                val created = creator!!(arg)
                instance = created
                // Clearing the creator releases whatever it captured; later calls return the
                // stored instance before reaching it and ignore their argument.
                creator = null
                created
            }
        }
    }
}
