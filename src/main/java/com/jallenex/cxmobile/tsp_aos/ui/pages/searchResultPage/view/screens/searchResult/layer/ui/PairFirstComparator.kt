/*
 * Orders pairs only by their Int first element, so pairs with equal first values compare equal
 * whatever their second values.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui

internal class PairFirstComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(a: Pair<Int, T>, b: Pair<Int, T>): Int = a.first.compareTo(b.first)
}
