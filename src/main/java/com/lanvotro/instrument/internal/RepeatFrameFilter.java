/*
 * Shortens recursive stack traces by dropping the frames of a cycle once it has repeated too
 * often. Each distinct frame remembers where it last appeared and how many times in a row its
 * cycle has recurred, and the order of the kept frames is preserved.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RepeatFrameFilter extends StackFrameFilter {
    @Override
    public final List<StackTraceElement> filter(List<StackTraceElement> list) {
        ArrayList<StackTraceElement> arrayList = new ArrayList<>();
        HashMap<StackTraceElement, RepeatInfo> hashMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            StackTraceElement stackTraceElement = list.get(i);
            RepeatInfo repeatInfo = hashMap.get(stackTraceElement);
            if (repeatInfo == null) {
                hashMap.put(stackTraceElement, new RepeatInfo(i));
            } else {
                // Worked example for A B C B C B C D: at index 3, B last appeared at 1, so
                // distance is 2 and frames 5 and 4 are compared with frames 3 and 2. Both pairs
                // match, so B's count becomes 2 and B is kept.
                int distance = i - repeatInfo.lastIndex;
                repeatInfo.lastIndex = i;
                int index = i + distance;
                boolean repeated = false;
                // Near the end of the list there are too few frames left to compare, so the frame
                // counts as not repeating, its count resets to 1 and it is kept.
                if (list.size() > index) {
                    repeated = true;
                    // The frames following this one must mirror those after its previous occurrence
                    for (; index > i; index--) {
                        if (!list.get(index).equals(list.get(index - distance))) {
                            repeated = false;
                            break;
                        }
                    }
                }
                if (repeated) {
                    // Drop frames of a cycle once it has repeated more than 12 times
                    if (++repeatInfo.repeatCount > 12) {
                        continue;
                    }
                } else {
                    repeatInfo.repeatCount = 1;
                }
            }
            arrayList.add(stackTraceElement);
        }
        return arrayList;
    }

    public static final class RepeatInfo {
        int lastIndex;
        int repeatCount;

        public RepeatInfo(int i) {
            this.lastIndex = i;
            this.repeatCount = 1;
        }
    }
}
