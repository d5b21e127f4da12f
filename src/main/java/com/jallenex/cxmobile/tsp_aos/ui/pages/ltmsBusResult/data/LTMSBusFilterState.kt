/*
 * Immutable selection of sort order and time buckets for bus results; each change returns a new
 * copy, so callers must keep the returned value. Departure and arrival choices are separate sets
 * of the same bucket type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

data class LtmsBusFilterState(
    val sortOption: SortOption = SortOption.DEPARTURE_TIME,
    val selectedDepartureBuckets: Set<DepartureTimeBucket> = emptySet(),
    val selectedArrivalBuckets: Set<DepartureTimeBucket> = emptySet()
) {
    /**
     * Counts both sets together, so two departure buckets and one arrival bucket give 3.
     */
    val selectedCount: Int
        get() = selectedDepartureBuckets.size + selectedArrivalBuckets.size

    fun withSortOption(option: SortOption): LtmsBusFilterState = copy(sortOption = option)

    fun toggleDepartureBucket(bucket: DepartureTimeBucket): LtmsBusFilterState {
        return copy(selectedDepartureBuckets = toggleBucket(selectedDepartureBuckets, bucket))
    }

    fun toggleArrivalBucket(bucket: DepartureTimeBucket): LtmsBusFilterState {
        return copy(selectedArrivalBuckets = toggleBucket(selectedArrivalBuckets, bucket))
    }

    fun toggleBucket(
        current: Set<DepartureTimeBucket>,
        bucket: DepartureTimeBucket
    ): Set<DepartureTimeBucket> {
        // Adds the bucket if absent and removes it if present, so toggling twice restores the set.
        return if (bucket in current) current - bucket else current + bucket
    }
}
