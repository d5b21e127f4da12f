/*
 * Holds an initializer function, which must not be null, and a value slot that starts null.
 */
package app.timing.smoothing;

import kotlin.jvm.functions.Function0;

public final class LazyValue {
    public Function0 initializer;
    public Object value;

    public LazyValue(Function0 initializer) {
        initializer.getClass();
        this.initializer = initializer;
    }
}
