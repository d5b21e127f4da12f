/*
 * Carries a buffering strategy's verdict on a new item: whether it is collected and, optionally,
 * which stored item to evict. That item is named by its kind and by its index in the collector's
 * list for that kind. The one-argument constructor leaves the item null, which the collector reads
 * as nothing to evict.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

public class BufferingResult {

    /**
     * The buffered item to evict
     */
    public static class BufferedItem {
        /**
         * Position in the collector's list for this kind at the time the strategy decided.
         */
        private final int index;

        @NonNull
        private final Gesture.GestureKind type;

        public BufferedItem(@NonNull Gesture.GestureKind type, int index) {
            if (type == null) {
                throw new NullPointerException("type is marked non-null but is null");
            }
            this.type = type;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public @NonNull Gesture.GestureKind getType() {
            return type;
        }
    }

    private final boolean collected;

    /**
     * Null when nothing is to be evicted.
     */
    private BufferedItem bufferedItem;

    public BufferingResult(boolean collected) {
        this.collected = collected;
    }

    public BufferingResult(boolean collected, BufferedItem bufferedItem) {
        this.collected = collected;
        this.bufferedItem = bufferedItem;
    }

    public BufferedItem getBufferedItem() {
        return bufferedItem;
    }

    public boolean isCollected() {
        return collected;
    }
}
