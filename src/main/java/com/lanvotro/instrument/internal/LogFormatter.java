/*
 * Builds a log line by appending " | " and a rendering of each argument after the key. For
 * example, ("k", 3, null) gives "k | 3 | null", and no arguments give the key alone.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.ui.node.LayoutNode;

public final class LogFormatter {

    public static String formatMessage(String key, Object... args) {
        StringBuilder sb = new StringBuilder().append(key);
        if (args == null || args.length == 0) {
            return sb.append("").toString();
        }

        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(" | ");
            String value;
            if (arg == null) {
                value = "null";
            } else if (arg instanceof String) {
                value = (String) arg;
            } else if (arg instanceof Number) {
                value = arg.toString();
            } else if (arg instanceof LayoutNode) {
                // The last dotted segment of the measure policy class name is cut at the first '@'
                // or '$', so "a.b.Foo$bar$1" yields "Foo", followed by "@" and the node's
                // hashCode.
                String[] tokens = ((LayoutNode) arg).getMeasurePolicy().getClass().getName().split("\\.");
                String func = tokens[tokens.length - 1];
                tokens = func.split("@|(\\$)");
                func = tokens[0];
                value = func + "@" + arg.hashCode();
            } else if (arg instanceof Describable || arg instanceof Event) {
                value = arg.toString();
            } else {
                // Any other type renders as its simple class name plus "@" and its hashCode.
                value = arg.getClass().getSimpleName() + "@" + arg.hashCode();
            }
            builder.append(value);
        }
        sb.append(builder.toString());
        return sb.toString();
    }
}
