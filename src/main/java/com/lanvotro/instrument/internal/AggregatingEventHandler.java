/*
 * Turns each received event into a byte count through the subclass's measure, adds it to the
 * shared ComposeContext counters and pushes the session to the Aggregator under a hash captured at
 * construction. Subclass hooks choose the path: isBatched splits bytes into Wi-Fi or mobile
 * totals, and shouldRepeat marks the session pending and schedules a flush through one lazily
 * created DelayedRunner.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

public abstract class AggregatingEventHandler implements EventCallback<Object> {
    private final Aggregator sessionAggregator;
    private final ComposeContext session;
    private final int sessionHash;
    private DelayedRunner aggregator;

    public AggregatingEventHandler(Aggregator sessionAggregator, ComposeContext session) {
        this.sessionAggregator = sessionAggregator;
        this.session = session;
        Object target = this.session.reference.get();
        // The hash is taken once here; if the referent is already gone it is 0, and later changes
        // to the reference do not alter it.
        this.sessionHash = target != null ? target.hashCode() : 0;
    }

    public abstract int measure(Object received);

    public abstract void prepare() throws NoSuchFieldException;

    public abstract boolean shouldRepeat();

    public abstract boolean isBatched();

    public final ComposeContext getSession() {
        return session;
    }

    private static final void flushAggregate(AggregatingEventHandler aggregatingEventHandler) {
        aggregatingEventHandler.sessionAggregator.flush(aggregatingEventHandler.session);
    }

    @Override
    public void onEvent(Object r) {
        try {
            int bytes = measure(r);
            // Zero-byte events leave the counters, the aggregator and the pending flag untouched.
            if (bytes == 0) {
                return;
            }
            if (isBatched()) {
                boolean sessionActive = this.session.isWifi;
                // Example: 512 bytes with isWifi true adds 512 to wifiBytes and 0 to mobileBytes,
                // and records (0, 512).
                int mobileKb = sessionActive ? 0 : bytes;
                int wifiKb = sessionActive ? bytes : 0;
                this.session.mobileBytes += mobileKb;
                this.session.wifiBytes += wifiKb;
                Counters.record(mobileKb, wifiKb);
            } else {
                this.session.addBytes(bytes);
            }
            sessionAggregator.update(session, sessionHash);
            if (shouldRepeat()) {
                session.setPending(true);
                if (aggregator == null) {
                    aggregator = new DelayedRunner(new Handler(Looper.getMainLooper()), 200);
                }
                aggregator.schedule(() -> flushAggregate(this));
            } else {
                session.setPending(false);
            }
        } catch (Throwable e) {
            // failures are ignored
        }
    }
}
