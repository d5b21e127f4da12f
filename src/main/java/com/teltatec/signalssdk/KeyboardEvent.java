/*
 * Captures one keyboard touch as an immutable value: the target view, touch-down and touch-up
 * times on three clocks, touch coordinates, sensor readings at touch-down, and the field's
 * selection, cursor and content. Instances come either from the long positional constructor or
 * from the nested Builder, which collects values through chained setters and hands them to that
 * constructor in build. The Builder has setters only for touch-up timing, coordinates, selection
 * and field details, so Builder-made events carry zero touch-down times and null sensor arrays.
 * toString renders every field, including the field content.
 */
package com.teltatec.signalssdk;

import java.util.Arrays;

public class KeyboardEvent {
    public final int targetId;                  // target view id
    public final int targetType;
    public final long touchDownSystemNano;      // System nano time on touch down event
    public final long touchUpSystemNano;        // System nano time on touch up event
    public final long touchDownTimeMilli;       // time touch down event captured
    public final long touchUpTimeMilli;         // time touch up event captured
    public final long touchDownTimeSysClock;    // System time on touch down event
    public final long touchUpTimeSysClock;      // System time on touch up event
    public final float x;
    public final float y;
    public final float rawX;
    public final float rawY;
    public final float editTextX;
    public final float editTextY;
    /**
     * Sensor arrays are kept by reference; final stops reassignment but not changes to their
     * elements, and boxed Double lets individual readings be null.
     */
    public final Double[] downAccelerometerValues;
    public final Double[] downGyroscopeValues;
    public final Double[] downLinearAccelerometerValues;
    public final int selectionStart;
    public final int selectionEnd;
    public final int length;
    public final int operation;
    public final int afterCursorIndex;          // cursor position
    public final String tagName;                // tag name
    /**
     * Unlike the other fields, input is private with no getter in this class, so outside code sees
     * it only through toString.
     */
    private final String input;                 // field content

    @Override
    public String toString() {
        // Arrays.deepToString prints "null" for a missing sensor array instead of throwing, so
        // toString works for Builder-made events.
        return "KeyboardEvent(" +
                "targetId=" + targetId +
                ", targetType=" + targetType +
                ", touchDownSystemNano=" + touchDownSystemNano +
                ", touchUpSystemNano=" + touchUpSystemNano +
                ", touchDownTimeMilli=" + touchDownTimeMilli +
                ", touchUpTimeMilli=" + touchUpTimeMilli +
                ", touchDownTimeSysClock=" + touchDownTimeSysClock +
                ", touchUpTimeSysClock=" + touchUpTimeSysClock +
                ", x=" + x +
                ", y=" + y +
                ", rawX=" + rawX +
                ", rawY=" + rawY +
                ", editTextX=" + editTextX +
                ", editTextY=" + editTextY+
                ", downAccelerometerValues=" + Arrays.deepToString(downAccelerometerValues) +
                ", downGyroscopeValues=" + Arrays.deepToString(downGyroscopeValues) +
                ", downLinearAccelerometerValues=" + Arrays.deepToString(downLinearAccelerometerValues) +
                ", selectionStart=" + selectionStart +
                ", selectionEnd=" + selectionEnd +
                ", length=" + length +
                ", operation=" + operation +
                ", afterCursorIndex=" + afterCursorIndex +
                ", input=" + input +
                ", tagName=" + tagName +
                ")";
    }

    /**
     * Parameter order differs from field order: editTextX, editTextY and input come before x and
     * y, and operation precedes tagName. Callers, including Builder.build, must match this order
     * exactly, since several neighbouring parameters share a type and a swap would still compile.
     */
    public KeyboardEvent(int targetId, int targetType,
                         long touchDownSystemNano, long touchUpSystemNano,
                         long touchDownTimeMilli, long touchUpTimeMilli,
                         long touchDownTimeSysClock, long touchUpTimeSysClock,
                         float editTextX, float editTextY, String input,
                         float x, float y,
                         float rawX, float rawY,
                         int operation, int afterCursorIndex,
                         String tagName, Double[] downAccelerometerValues,
                         Double[] downGyroscopeValues, Double[] downLinearAccelerometerValues,
                         int selectionStart, int selectionEnd,
                         int length) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.touchDownSystemNano = touchDownSystemNano;
        this.touchUpSystemNano = touchUpSystemNano;
        this.touchDownTimeMilli = touchDownTimeMilli;
        this.touchUpTimeMilli = touchUpTimeMilli;
        this.touchDownTimeSysClock = touchDownTimeSysClock;
        this.touchUpTimeSysClock = touchUpTimeSysClock;
        this.editTextX = editTextX;
        this.editTextY = editTextY;
        this.input = input;
        this.x = x;
        this.y = y;
        this.rawX = rawX;
        this.rawY = rawY;
        this.operation = operation;
        this.afterCursorIndex = afterCursorIndex;
        this.tagName = tagName;
        this.downAccelerometerValues = downAccelerometerValues;
        this.downGyroscopeValues = downGyroscopeValues;
        this.downLinearAccelerometerValues = downLinearAccelerometerValues;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.length = length;
    }

    /**
     * Mutable collector for a KeyboardEvent; each setter returns the builder for chaining, and the
     * builder may be reused because build copies the current values into a new event.
     */
    public static class Builder {
        private int targetId;                  // target view id
        private int targetType;
        private long touchDownSystemNano;      // System nano time on touch down event
        private long touchUpSystemNano;        // System nano time on touch up event
        private long touchDownTimeMilli;       // time touch down event captured
        private long touchUpTimeMilli;         // time touch up event captured
        private long touchDownTimeSysClock;    // System time on touch down event
        private long touchUpTimeSysClock;      // System time on touch up event
        /**
         * Coordinates default to -1 when never set, while editTextX and editTextY default to 0, so
         * the two kinds of position differ when left unset.
         */
        private float x = -1;
        private float y = -1;
        private float rawX = -1;
        private float rawY = -1;
        private float editTextX;
        private float editTextY;
        private Double[] downAccelerometerValues;
        private Double[] downGyroscopeValues;
        private Double[] downLinearAccelerometerValues;
        private int selectionStart;
        private int selectionEnd;
        private int length;
        private int operation = 0;
        private int afterCursorIndex = 0;          // cursor position
        private String tagName;                // tag name
        private String input;                 // field content

        /**
         * Each call yields a fresh event from the current state; later setter calls do not change
         * events already built.
         */
        public KeyboardEvent build() {
            return new KeyboardEvent(targetId, targetType,
                    touchDownSystemNano, touchUpSystemNano,
                    touchDownTimeMilli, touchUpTimeMilli,
                    touchDownTimeSysClock, touchUpTimeSysClock,
                    editTextX, editTextY, input, x, y, rawX,
                    rawY, operation, afterCursorIndex,
                    tagName, downAccelerometerValues, downGyroscopeValues,
                    downLinearAccelerometerValues, selectionStart, selectionEnd, length);
        }

        /**
         * editTextX and editTextY form a separate coordinate pair from x, y and their raw forms,
         * each pair set by its own setter.
         */
        public Builder setEditTextX(float editTextX) {
            this.editTextX = editTextX;

            return this;
        }

        public Builder setEditTextY(float editTextY) {
            this.editTextY = editTextY;

            return this;
        }

        /**
         * Raw and view-relative x are set together, raw first; e.g. setRawXAndX(340f, 20f) stores
         * rawX=340 and x=20.
         */
        public Builder setRawXAndX(float rawX, float x) {
            this.rawX = rawX;
            this.x = x;

            return this;
        }

        public Builder setRawYAndY(float rawY, float y) {
            this.rawY = rawY;
            this.y = y;

            return this;
        }

        /**
         * Selection bounds are stored as given with no range checks, so callers must keep
         * selectionStart, selectionEnd and length consistent.
         */
        public Builder setSelectionStart(int selectionStart){
            this.selectionStart = selectionStart;

            return this;
        }

        public Builder setSelectionEnd(int selectionEnd){
            this.selectionEnd = selectionEnd;

            return this;
        }

        public Builder setLength(int length){
            this.length = length;

            return this;
        }

        public Builder setOperation(int operation) {
            this.operation = operation;

            return this;
        }

        /**
         * The cursor index defaults to 0, matching the explicit initializer above.
         */
        public Builder setAfterCursorIndex(int afterCursorIndex) {
            this.afterCursorIndex = afterCursorIndex;

            return this;
        }

        /**
         * tagName and input stay null unless set, and toString then prints "null" for them.
         */
        public Builder setTagName(String tagName) {
            this.tagName = tagName;

            return this;
        }

        /**
         * targetId and targetType default to 0 when not set.
         */
        public Builder setTargetId(int targetId) {
            this.targetId = targetId;

            return this;
        }

        public Builder setTargetType(int targetType) {
            this.targetType = targetType;

            return this;
        }

        /**
         * The three touch-up clocks are set by separate setters; any left unset stays 0 in the
         * built event.
         */
        public Builder setTouchUpSystemNano(long touchUpSystemNano){
            this.touchUpSystemNano = touchUpSystemNano;

            return this;
        }

        public Builder setTouchUpTimeMilli(long touchUpTimeMilli){
            this.touchUpTimeMilli = touchUpTimeMilli;

            return this;
        }

        public Builder setTouchUpTimeSysClock(long touchUpTimeSysClock){
            this.touchUpTimeSysClock = touchUpTimeSysClock;

            return this;
        }

        /**
         * The field content is passed straight through and later appears verbatim in toString
         * output.
         */
        public Builder setInput(String input) {
            this.input = input;

            return this;
        }
    }
}
