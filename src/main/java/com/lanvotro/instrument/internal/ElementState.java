package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * base class representing the state of a user interface element
 */
public abstract class ElementState {

  public boolean hidden, clicked, focused, modified, selected, marked, changed;
  // relative location on the device screen
  float offsetX, offsetY, width, height, scale;
  public String label;
  public short index = 0;
  ElementOwner owner;
  public SessionState info;

  public final void applyState(MaskingRules.Rule filter) {
    if (filter != null) {
      // Flags come from the rule: active counts as click, encrypted as focus, whitelisted as
      // select; edit is never set here.
      mergeFlags (filter.active, false, filter.encrypted, filter.whitelisted);
    }
  }

  /**
   * clicked is sticky: once set, later focus or selection flags are ignored. Focus wins over
   * select in the same call. modified only goes from false to true.
   */
  private void mergeFlags(boolean click, boolean edit, boolean focus, boolean select) {
    // a click supersedes focus and selection
    if (click) {
      clicked = true;
    } else if (!clicked) {
      if (focus) {
        focused = true;
      } else if (select) {
        selected = true;
      }
    }
    // this stays true once an element was modified (hence the |= rather than simple assignment)
    modified |= edit;
    if (this instanceof InteractionTracker.Tracked) {
      InteractionTracker.updateState (((InteractionTracker.Tracked) this), clicked, focused, selected);
    }
  }

  public void onAttach(Object node) {}

  public final void mergeFrom(ElementState src) {
    if (src != null) {
      mergeFlags (src.clicked, src.modified, src.focused, src.selected);
    }
  }

  public abstract String getName();

  public abstract List<String> getAliases();

  /**
   * Returns null for any subclass other than ViewEvent or Describable.
   */
  public final Object getReferent() {
    if (this instanceof ViewEvent) {
      return ((ViewEvent) this).viewReference.get();
    } else if (this instanceof Describable) {
      return ((Describable) this).reference.get();
    }
    return null;
  }
}
