/*
 * Flattens a view tree into a list in pre-order: each view comes before its descendants, and
 * children keep their index order.
 */
package app.security;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewCollector {

    /**
     * Public and mutable; the loop body enters its guard block only if another caller lowers this
     * to 3991 or less.
     */
    public static int guardValue = 3992;

    public static ArrayList<View> collectViews(View root) {
        // A view that is not a ViewGroup, null included, becomes a one-element list.
        if (!(root instanceof ViewGroup)) {
            ArrayList<View> single = new ArrayList<>();
            single.add(root);
            return single;
        } else {
            ArrayList<View> outList = new ArrayList<>();
            ViewGroup vg = (ViewGroup) root;
            outList.add(root);
            int indexCounter = 0;

            // getChildCount is read on every pass, and recursion depth matches the depth of the
            // tree.
            while (indexCounter < vg.getChildCount()) {
                ArrayList<View> childList = new ArrayList<>();
                childList.addAll(collectViews(vg.getChildAt(indexCounter)));
                outList.addAll(childList);

                indexCounter++;

                // guard loop, never entered while guardValue keeps its initial value
                if (guardValue <= 3991) {
                    int snapshot;
                    do {
                        snapshot = guardValue;
                    } while (snapshot + 39 != 30);
                    while (true) {
                        guardValue = (guardValue ^ 0xffb) + snapshot ^ 0xa02;
                    }
                }
            }
            return outList;
        }
    }
}
