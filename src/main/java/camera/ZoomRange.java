/*
 * Adapts an android.util.Range to Kotlin's ClosedRange so zoom limits can be returned where a
 * ClosedRange is expected. The start and end come from the range's lower and upper bounds, and
 * contains and isEmpty use the interface's default comparisons over them.
 */
package camera;

import android.util.Range;

import kotlin.ranges.ClosedRange;

public final class ZoomRange implements ClosedRange {
    public final Range range;

    public ZoomRange(Range range) {
        this.range = range;
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean contains(Comparable comparable) {
        return ClosedRange.DefaultImpls.contains(this, comparable);
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getEndInclusive() {
        return this.range.getUpper();
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getStart() {
        return this.range.getLower();
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean isEmpty() {
        return ClosedRange.DefaultImpls.isEmpty(this);
    }
}
