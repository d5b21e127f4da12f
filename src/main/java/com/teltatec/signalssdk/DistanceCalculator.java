package com.teltatec.signalssdk;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Polyline simplification over any point type; subclasses define squared distances, which are
 * compared against the squared tolerance.
 */
public abstract class DistanceCalculator<T> {
    public List<T> simplify(List<T> points, double tolerance) {
        return simplify(points, tolerance, false);
    }

    /**
     * Lists of null or up to 2 points are returned as is, without a copy. Without highQuality, a
     * radial pass removes close points before Douglas-Peucker, trading accuracy for speed.
     */
    public List<T> simplify(List<T> points, double tolerance, boolean highQuality) {
        // If there are two or fewer points, just return the original set
        if (points == null || points.size() <= 2) {
            return points;
        }

        // Square!
        double sqTolerance = tolerance * tolerance;

        if (!highQuality) {
            points = simplifyRadialDistance(points, sqTolerance);
        }

        return douglasPeucker(points, sqTolerance);
    }

    /**
     * Line distance algorithm
     * @param point point to test
     * @param lineFrom segment start point
     * @param lineTo segment end point
     * @return square distance value
     */
    public abstract double perpendicularDistance(T point, T lineFrom, T lineTo);

    /**
     * Square distance between 2 points
     * @param a from point
     * @param b to point
     * @return square distance value
     */
    public abstract double distance(T a, T b);

    /**
     * Simplification using Ramer-Douglas-Peucker algorithm
     * @param points target collection of points
     * @param sqTolerance sqr value of max distance tolerance
     * @return list containing ramer-douglas-peucker approximation of the target collection
     */
    public List<T> douglasPeucker(List<T> points, double sqTolerance) {

        // Endpoints are always kept; an explicit stack replaces recursion so long inputs cannot
        // overflow the call stack.
        int last = points.size() - 1;

        BitSet markers = new BitSet(points.size());
        markers.set(0);
        markers.set(last);

        List<Range> stack = new ArrayList<>();
        stack.add(new Range(0, last));

        while (stack.isEmpty() == false) {
            final Range rng = stack.remove(stack.size() - 1);

            double maxDist = 0;
            int index = 0;

            final int sIdx = rng.start;
            final int eIdx = rng.end;

            final T sPoint = points.get(sIdx);
            final T ePoint = points.get(eIdx);

            for (int i = sIdx + 1; i < eIdx; i++) {
                double dist = perpendicularDistance(points.get(i), sPoint, ePoint);
                if (dist > maxDist) {
                    index = i;
                    maxDist = dist;
                }
            }


            // Only a point farther than tolerance splits the range; both halves share that point,
            // which is marked once in the BitSet.
            if (maxDist > sqTolerance) {
                markers.set(index);
                stack.add(new Range(sIdx, index));
                stack.add(new Range(index, eIdx));
            }
        }

        // Walking set bits in order keeps the original point order in the result.
        List<T> rst = new ArrayList<>(markers.cardinality());
        for (int i = markers.nextSetBit(0); i >= 0; i = markers.nextSetBit(i + 1)) {
            rst.add(points.get(i));
        }
        return rst;
    }

    /**
     * Basic distance-based simplification based on minimal distance from _previously kept
     * point_
     * @param points target collection of points
     * @param sqTolerance sqr value of max distance tolerance
     * @return list containing the radial distance approximation of the target collection
     */
    public List<T> simplifyRadialDistance(List<T> points, double sqTolerance) {

        T prevPoint = points.get(0);
        List<T> newPoints = new ArrayList<>();
        newPoints.add(prevPoint);

        T point = null;
        for (int i = 1; i < points.size(); ++i) {
            point = points.get(i);
            if(distance(point, prevPoint) > sqTolerance) {
                newPoints.add(point);
                prevPoint = point;
            }
        }

        // always keep the last point
        if (prevPoint != point) {
            newPoints.add(point);
        }

        return newPoints;
    }

    /* helper class for saving stack states */
    public static class Range {

        int start;
        int end;

        public Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
