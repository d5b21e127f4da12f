// Stand-in for the capture SDK's view-tree node class (its element model is not in this tree):
// only the members that the built SDK files call.
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A node of the captured view tree: its id, class name and tags, and its place in the tree.
 */
public class Event {
    public String className = "";
    protected String id = "";
    protected final Set<String> tags = new LinkedHashSet<>();
    protected Event parent;
    protected final List<Event> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Set<String> getTags() {
        return tags;
    }

    public Event getParent() {
        return parent;
    }

    public List<Event> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return className + "#" + id;
    }
}
