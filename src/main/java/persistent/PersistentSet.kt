/*
 * Set contract that narrows the return types of its changes to PersistentSet. Chained calls
 * therefore stay typed as persistent sets.
 */
package persistent

interface PersistentSet<E> : PersistentSetBase<E>, PersistentCollection<E> {
    override fun add(element: E): PersistentSet<E>
    override fun addAll(elements: Collection<E>): PersistentSet<E>
    override fun remove(element: E): PersistentSet<E>
    override fun removeAll(elements: Collection<E>): PersistentSet<E>

    /**
     * A mutable set that produces a PersistentSet through build.
     */
    interface PersistentSetBuilder<E> : MutableSet<E> {
        fun build(): PersistentSet<E>
    }

    override fun builder(): PersistentSetBuilder<E>
}
