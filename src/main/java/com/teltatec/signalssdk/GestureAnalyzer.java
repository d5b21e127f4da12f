package com.teltatec.signalssdk;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.GestureModel;
import com.teltatec.signalssdk.model.behavioral.InteractionAdditionalData;
import com.teltatec.signalssdk.model.behavioral.ReductionInfo;
import com.teltatec.signalssdk.model.behavioral.SnapshotModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns recorded touch sequences into the gestures that are sent: every motion event becomes a
 * snapshot (position, position relative to the screen, pressure, size, touch shape, and the
 * sensor sample recorded at the same step), the snapshots are thinned by the sampler, and the
 * gesture gets its duration, mean time gap and mean step length. Gestures come out ordered by
 * start time. Keyboard gestures carry no touches and are left out.
 */
public class GestureAnalyzer {

    @NonNull
    private final BehavioralConfig config;
    @NonNull
    private final BatchTransformer<SnapshotModel.Snapshot> sampler;

    public GestureAnalyzer(@NonNull BehavioralConfig config, @NonNull BatchTransformer<SnapshotModel.Snapshot> sampler) {
        this.config = config;
        this.sampler = sampler;
    }

    @NonNull
    public List<GestureModel.Gesture> analyze(@NonNull List<GestureBase> gestures) {
        SignalMetrics metrics = SignalsUtils.getScreenInfo(config.getContext());
        List<TouchSequence> sequences = new ArrayList<>();
        for (GestureBase gesture : gestures) {
            if (gesture instanceof TouchSequence && !((TouchSequence) gesture).getEvents().isEmpty()) {
                sequences.add((TouchSequence) gesture);
            }
        }
        Collections.sort(sequences, new Comparator<TouchSequence>() {
            @Override
            public int compare(TouchSequence a, TouchSequence b) {
                return Long.compare(a.getStartTime(), b.getStartTime());
            }
        });

        List<GestureModel.Gesture> result = new ArrayList<>();
        for (TouchSequence sequence : sequences) {
            try {
                result.add(analyze(sequence, metrics));
            } catch (Exception e) {
                Logger2.error(e, "Failed to analyze gesture");
            }
        }
        return result;
    }

    @NonNull
    public final GestureModel.Gesture analyze(@NonNull TouchSequence sequence, @NonNull SignalMetrics metrics) {
        List<MotionEvent> events = sequence.getEvents();
        long firstEventTime = events.get(0).getEventTime();
        long lastEventTime = events.get(events.size() - 1).getEventTime();
        // endTime holds the wall-clock time of the touch down.
        long epochStart = sequence.getEndTime();

        List<SnapshotModel.Snapshot> snapshots = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            MotionEvent e = events.get(i);
            Double[] accel = sampleAt(sequence.getAccelSamples(), i);
            Double[] linear = sampleAt(sequence.getOrientationSamples(), i);
            Double[] rotation = sampleAt(sequence.getGyroSamples(), i);
            snapshots.add(new SnapshotModel.Snapshot(
                    e.getPressure(),
                    relative(e.getX(), metrics.getFirstValue()),
                    relative(e.getY(), metrics.getSecondValue()),
                    e.getSize(),
                    e.getEventTime(),
                    epochStart + (e.getEventTime() - firstEventTime),
                    e.getX(),
                    e.getY(),
                    axis(accel, 0), axis(accel, 1), axis(accel, 2),
                    axis(linear, 0), axis(linear, 1), axis(linear, 2),
                    axis(rotation, 0), axis(rotation, 1), axis(rotation, 2),
                    new SnapshotModel.SnapshotAdditionalData(e.getToolMajor(), e.getToolMinor(),
                            e.getToolType(0), e.getTouchMajor(), e.getTouchMinor(), e.getOrientation())));
        }

        WeightedList<SnapshotModel.Snapshot> reduced = sampler.transformBatch(snapshots);

        InteractionAdditionalData additionalData = new InteractionAdditionalData(sequence.getName())
                .setScreenWidth(metrics.getFirstValue())
                .setScreenHeight(metrics.getSecondValue())
                .setRealScreenWidth(metrics.getThirdValue())
                .setRealScreenHeight(metrics.getFourthValue())
                .setOrientation(metrics.getFifthValue());

        return new GestureModel.Gesture(
                sequence.getCode(),
                firstEventTime,
                epochStart,
                sequence.getPriority(),
                lastEventTime - firstEventTime,
                SignalsUtils.averageTimeGap(snapshots),
                SignalsUtils.averageStepLength(snapshots),
                new ReductionInfo(),
                reduced.getItems(),
                additionalData,
                sequence.getUiControl());
    }

    private static Double[] sampleAt(List<Double[]> samples, int index) {
        if (samples == null || samples.isEmpty()) {
            return null;
        }
        return samples.get(Math.min(index, samples.size() - 1));
    }

    private static double axis(Double[] sample, int index) {
        return sample != null && sample.length > index && sample[index] != null ? sample[index] : 0d;
    }

    private static double relative(float value, Integer extent) {
        return extent != null && extent > 0 ? value / extent : 0d;
    }
}
