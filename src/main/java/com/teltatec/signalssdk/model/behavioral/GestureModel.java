/*
 * Serves only as a namespace for the nested Gesture, a serializable record of one touch gesture. A
 * Gesture holds its timing values, two computed measures, a reduction summary, the list of
 * snapshot events, extra interaction data and UI control data. Every field is final and is set
 * once in the constructor, which stores each argument without checks, including lists and nulls.
 */
package com.teltatec.signalssdk.model.behavioral;

import com.teltatec.signalssdk.FieldMeta;
import com.teltatec.signalssdk.model.UIModeling.UIControlModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GestureModel {

    public static class Gesture implements Serializable {
        private final int type;
        private final long eventTs;
        private final long epochTs;
        private final int counter;
        private final long duration;
        private final double timeProximity;
        private final double meanEuclidean;

        @FieldMeta(type = ReductionInfo.class, complex = true)
        private final ReductionInfo reduction;

        /**
         * FieldMeta pairs the concrete ArrayList type with the Snapshot element class, which the
         * generic List type does not keep at run time.
         */
        @FieldMeta(type = ArrayList.class, value = SnapshotModel.Snapshot.class)
        private final List<SnapshotModel.Snapshot> events;

        /**
         * Unlike the other annotated fields, this one gives no type, only complex = true.
         */
        @FieldMeta(complex = true)
        private final InteractionAdditionalData additionalData;

        @FieldMeta(type = UIControlModel.class, complex = true)
        private final UIControlModel uiControl;

        /**
         * Arguments map one to one onto the fields in declaration order. Callers must take care
         * not to swap eventTs and epochTs, or timeProximity and meanEuclidean, because each pair
         * has the same type and the compiler cannot catch the mistake.
         */
        public Gesture(int type, long eventTs, long epochTs, int counter, long duration, double timeProximity, double meanEuclidean, ReductionInfo reduction, List<SnapshotModel.Snapshot> events, InteractionAdditionalData additionalData, UIControlModel uiControl) {
            this.type = type;
            this.eventTs = eventTs;
            this.epochTs = epochTs;
            this.counter = counter;
            this.duration = duration;
            this.timeProximity = timeProximity;
            this.meanEuclidean = meanEuclidean;
            this.reduction = reduction;
            this.events = events;
            this.additionalData = additionalData;
            this.uiControl = uiControl;
        }
    }
}
