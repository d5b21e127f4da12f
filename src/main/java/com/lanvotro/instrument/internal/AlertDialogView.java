/*
 * Logs the title and message of an alert dialog once per distinct text. Text views with the id
 * names alertTitle and message are found by a depth-first search, masked or encrypted text is
 * dropped, and the two parts are joined with a newline. The list of logged texts is static, so
 * every instance shares it; it is created on first use and can be replaced through
 * setSeenMessages.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detects an alert dialog and logs its title and message unless already seen
 */
public final class AlertDialogView extends ViewTracker2 {

  private static List<String> seenMessages;
  
  public AlertDialogView(View view) {
    super(view);
    if (seenMessages == null) {
      seenMessages = new ArrayList<String>();
    }
    final String title = readTextByName("alertTitle", view);
    final String message = readTextByName("message", view);
    if (!StringUtils.isEmpty(title) || !StringUtils.isEmpty(message)) {
      String dialogMessage = title + "\n" + message;
      // A zero width or height means the dialog is not laid out yet, so nothing is logged; a title
      // "Error" with an empty message is checked as "Error" followed by a newline.
      if (view.getHeight() > 0 && view.getWidth() > 0 && !StringUtils.wasSeen(dialogMessage, seenMessages)) {
        LogEvents.log(-23, dialogMessage, null);
      }
    }
  }

  /**
   * Returns an empty string when no view matches, when the tracked element is masked or encrypted,
   * or when any exception is thrown.
   */
  private String readTextByName(String name, View root) {
    String message = "";
    try {
      View found = findViewByName(name, root);
      if (found instanceof TextView && ((TextView) found).getText() != null) {
        ViewEvent ele = (ViewEvent) PageInstrumenter.getElements().get(found.hashCode());
        if (ele instanceof TextViewEvent) {
          if (((TextViewEvent) ele).masked || ((TextViewEvent) ele).encrypted) {
            return ""; // masked text
          }
        }
        return ((TextView) found).getText().toString();
      }
    } catch (Exception e) {
    }
    return message;
  }

  /**
   * The first match in depth-first child order wins, and null means no match.
   */
  private View findViewByName(String name, View root) {
    if(root instanceof ViewGroup) {
      int count = ((ViewGroup) root).getChildCount();
      for (int j = 0; j < count; j += 1) {
        View found = findViewByName(name, ((ViewGroup) root).getChildAt(j));
        if (found != null) {
          return found;
        }
      }
    } else if (root instanceof TextView
        && ((TextView) root).getText() != null
        && StringUtils.getIdName(root).equals(name)) {
      return root;
    }
    return null;
  }

  public static void setSeenMessages(List<String> msg) {
    seenMessages = msg;
  }
}
