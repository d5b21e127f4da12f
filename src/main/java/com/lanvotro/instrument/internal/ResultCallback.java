/*
 * Generic single-method callback that receives a typed result when an operation completes.
 */
package com.lanvotro.instrument.internal;

public interface ResultCallback<V> {
    void onComplete(V result);
}
