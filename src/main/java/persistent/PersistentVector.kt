/*
 * Indexed persistent list where every change returns a PersistentVector. Changes can be made by
 * position, by element or by predicate, or in bulk through a mutable builder.
 */
package persistent

interface PersistentVector<E> : PersistentList<E>,  PersistentCollection<E> {

    /**
     * Each of these positional changes returns a vector, so the result must be kept to see the
     * change.
     */
    fun removeAt(index: Int): PersistentVector<E>

    fun add(index: Int, element: E): PersistentVector<E>
    override fun add(element: E): PersistentVector<E>
    override fun addAll(elements: Collection<E>): PersistentVector<E>

    /**
     * Batches many edits on a MutableList and then turns them into a vector with build.
     */
    interface PersistentVectorBuilder<E> : MutableList<E> {
        fun build(): PersistentVector<E>
    }

    override fun builder(): PersistentVectorBuilder<E>


    /**
     * Returns a vector without the elements for which the predicate holds.
     */
    override fun filterOut(predicate: (E) -> kotlin.Boolean): PersistentVector<E>

    override fun remove(element: E): PersistentVector<E>
    override fun removeAll(elements: Collection<E>): PersistentVector<E>

    /**
     * Returns a vector with the element at index replaced, unlike MutableList.set, which returns
     * the old element.
     */
    fun set(index: Int, element: E): PersistentVector<E>
}
