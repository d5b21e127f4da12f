/*
 * Computes squared Euclidean distances, without a square root, between two points and from a point
 * to a line segment. Squared values keep the same ordering for comparisons.
 */
package com.teltatec.signalssdk;

import com.teltatec.signalssdk.model.behavioral.PointInterface;

public class SegmentDistanceCalculator<T extends PointInterface> extends DistanceCalculator<T> {
    @Override
    public double distance(T p1, T p2) {
        double xDiff = p1.getX() - p2.getX();
        double yDiff = p1.getY() - p2.getY();
        return xDiff * xDiff + yDiff * yDiff;
    }

    @Override
    public double perpendicularDistance(T p, T s1, T s2) {
        double x = s1.getX();
        double y = s1.getY();
        double dx = s2.getX() - x;
        double dy = s2.getY() - y;
        // Projects p onto the segment line and clamps: u <= 0 keeps s1, u > 1 uses s2, otherwise
        // it interpolates; e.g. s1 (0,0), s2 (10,0), p (5,3) gives u = 50/100 = 0.5, nearest point
        // (5,0), result 9. A zero-length segment measures to s1.
        if (dx != 0d || dy != 0d) {
            double u = ((p.getX() - x) * dx + (p.getY() - y) * dy)
                    / (dx * dx + dy * dy);
            if (u > 1) {
                x = s2.getX();
                y = s2.getY();
            } else if (u > 0) {
                x += dx * u;
                y += dy * u;
            }
        }
        dx = p.getX() - x;
        dy = p.getY() - y;
        return dx * dx + dy * dy;
    }
}
