package persistent

import bounds.checkElementIndex
import bounds.checkRangeIndexes

interface PersistentList<E> : List<E>, PersistentCollection<E> {

    /**
     * Returns a view of the portion of this immutable list between the specified [fromIndex] and
     * [toIndex]. The returned list is backed by this immutable list.
     *
     * @return a [PersistentList], which itself is a persistent list view of the original list.
     */
    public open fun subListPersistent(fromIndex: Int, toIndex: Int): PersistentList<E> {
        // The view shares the source list, so creating it costs the same whatever the range
        // length.
        return PersistentSubList(this, fromIndex, toIndex)
    }

    /**
     * A view storing only offsets; index i reads source index fromIndex + i.
     */
    private class PersistentSubList<E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        private var _size: Int

        init {
            // The range is validated once against source.size, so later reads only check index
            // against _size.
            checkRangeIndexes(fromIndex, toIndex, source.size)
            _size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            checkElementIndex(index, _size)
            return source.get(fromIndex + index)
        }

        override val size: Int get() = _size

        override fun subListPersistent(fromIndex: Int, toIndex: Int): PersistentList<E> {
            // Nested views point at the original source with summed offsets, so views never chain.
            // For example, range 2..5 of a view starting at 3 covers source 5..8.
            checkRangeIndexes(fromIndex, toIndex, this._size)
            return PersistentSubList(
                source,
                this.fromIndex + fromIndex,
                this.fromIndex + toIndex,
            )
        }

        /**
         * Plain subList also returns a view rather than a copy.
         */
        override fun subList(fromIndex: Int, toIndex: Int): List<E> =
            subListPersistent(fromIndex, toIndex)
    }
}
