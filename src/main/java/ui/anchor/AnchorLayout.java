package ui.anchor;

/**
 * Marks a class that holds named groups of capture-overlay anchors (see AnchorLayouts); the groups
 * are static arrays, so the type itself declares no members.
 */
public interface AnchorLayout {
}
