// Stand-in for the capture SDK's element naming and style helpers (not in this tree): only the
// members that the built SDK files call.
package com.lanvotro.instrument.internal;

import android.content.res.Resources;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsProperties;

public final class StyleSnippets {
    private StyleSnippets() {
    }

    /** A view's name: the entry name of its id, or "" when it has none. */
    public static String getName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** A Compose node's name: its test tag, or "" when it has none. */
    public static String getName(LayoutNode node) {
        SemanticsConfiguration config = node.getSemanticsConfiguration();
        if (config == null) {
            return "";
        }
        String tag = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getTestTag());
        return tag != null ? tag : "";
    }
}
