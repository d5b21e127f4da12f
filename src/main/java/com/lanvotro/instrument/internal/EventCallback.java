/*
 * Generic single-method callback that receives one event value of type V.
 */
package com.lanvotro.instrument.internal;

public interface EventCallback<V> {

    void onEvent(V r);
}
