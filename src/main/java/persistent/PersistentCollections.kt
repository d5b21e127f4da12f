package persistent

import vectors.emptyVector

/**
 * Factories returning empty persistent maps, lists and sets.
 */
fun <K,V> persistentMap(): PersistentMap<K,V> =
    maps.NodeMapBase.empty();

fun <E> persistentList(): PersistentVector<E> =
    emptyVector()

fun <E> persistentSet(): PersistentSet<E> =
    sets.PersistentSetImpl.empty()
