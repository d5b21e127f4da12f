/*
 * Holds the per-sample data of a touch gesture. A Snapshot records one point: pressure, size,
 * relative and absolute coordinates, accelerometer, linear accelerometer and rotation readings,
 * plus an optional block of contact geometry. Snapshot exposes its event time and its x and y
 * through the BaseEvent and PointInterface methods it overrides, so code that works on events or
 * points can read it without knowing the class. The contact values live in SnapshotAdditionalData,
 * which can be built empty, leaving every float and the tool type at zero.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;

public class SnapshotModel {
    /**
     * Holds the contact shape of one sample: tool and touch axes, tool type and touch orientation.
     * All of these are mutable and stored without range checks.
     */
    public static class SnapshotAdditionalData implements Serializable {

        private float toolMajor;
        private float toolMinor;
        private int toolType;
        private float touchMajor;
        private float touchMinor;
        private float touchOrientation;

        public SnapshotAdditionalData(float toolMajor, float toolMinor, int toolType, float touchMajor, float touchMinor, float touchOrientation) {
            this.toolMajor = toolMajor;
            this.toolMinor = toolMinor;
            this.toolType = toolType;
            this.touchMajor = touchMajor;
            this.touchMinor = touchMinor;
            this.touchOrientation = touchOrientation;
        }

        public SnapshotAdditionalData() {
        }
    }


    public static class Snapshot implements PointInterface, BaseEvent, Serializable {
        /**
         * pressure, relativeX, relativeY and size are not final, unlike the timing and sensor
         * fields below, yet this class assigns them only in the constructor.
         */
        private double pressure;
        private double relativeX;
        private double relativeY;
        private double size;
        private final long eventTs;
        private final long epochTs;
        private final double x;
        private final double y;
        private final double xaccelerometer;
        private final double yaccelerometer;
        private final double zaccelerometer;
        private final double xlinearaccelerometer;
        private final double ylinearaccelerometer;
        private final double zlinearaccelerometer;
        private final double xrotation;
        private final double yrotation;
        private final double zrotation;

        /**
         * May be null, since the constructor does not check it.
         */
        @FieldMeta(complex = true)
        private final SnapshotAdditionalData additionalData;

        /**
         * Eighteen arguments, fifteen of them doubles, are assigned in declaration order. Swapping
         * two of the doubles compiles without error, so callers must follow this order exactly.
         */
        public Snapshot(double pressure, double relativeX, double relativeY, double size, long eventTs, long epochTs, double x, double y, double xaccelerometer, double yaccelerometer, double zaccelerometer, double xlinearaccelerometer, double ylinearaccelerometer, double zlinearaccelerometer, double xrotation, double yrotation, double zrotation, SnapshotAdditionalData additionalData) {
            this.pressure = pressure;
            this.relativeX = relativeX;
            this.relativeY = relativeY;
            this.size = size;

            this.eventTs = eventTs;
            this.epochTs = epochTs;
            this.x = x;
            this.y = y;
            this.xaccelerometer = xaccelerometer;
            this.yaccelerometer = yaccelerometer;
            this.zaccelerometer = zaccelerometer;
            this.xlinearaccelerometer = xlinearaccelerometer;
            this.ylinearaccelerometer = ylinearaccelerometer;
            this.zlinearaccelerometer = zlinearaccelerometer;
            this.xrotation = xrotation;
            this.yrotation = yrotation;
            this.zrotation = zrotation;

            this.additionalData = additionalData;
        }

        @Override
        public long getEventTs() {
            return eventTs;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }
    }
}
