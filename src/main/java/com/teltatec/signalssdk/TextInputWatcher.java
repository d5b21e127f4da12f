package com.teltatec.signalssdk;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.SoftReference;

/**
 * Reports each length-changing edit of one EditText to a listener. It holds the field through a
 * SoftReference, so every accessor must allow for the field being gone.
 */
public class TextInputWatcher implements TextWatcher {
  public interface InputListener {
    void onTextInput(int editTextId,
                     int inputType,
                     long timeInNano,
                     long timeInMillis,
                     long uptimeMillis,
                     String inputText,
                     int totalTextLen,
                     int selectionStart,
                     String id,
                     String editTextTag,
                     float elementX,
                     float elementY,
                     int elementHeight,
                     int elementWidth,
                     int elementRotation);
  }

  private SoftReference<EditText> editTextRef;
  private String previousText;
  private InputListener listener;

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    try {
      // Keeps the text as it was before the edit; onTextChanged compares against it. It stays null
      // until the first beforeTextChanged call.
      this.previousText = charSequence.toString();
    } catch (Exception e) {
      Logger2.error(e, "beforeTextChanged failed");
    }
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    try {

      final EditText editText = this.editTextRef != null ? this.editTextRef.get() : null;
      if (editText == null) {
        Logger2.warn("Text change detected but the target reference was null");
        return;
      }

      // Changes made while the field is unfocused, such as programmatic setText, are not reported.
      if (!editText.isFocused() || this.previousText == null) return;

      final int changedCharLength = charSequence.length() - this.previousText.length();

      // Edits that keep the length, such as replacing one character with another, are ignored.
      if (changedCharLength == 0) {
        return;
      }

      String inputText = getChangedSuffix(this.previousText, charSequence.toString());

      // i is the start of the change and i2 the count of new characters, so the caret ends at i +
      // i2. Typing "c" after "ab" gives 2 + 1 = 3.
      final int selectionStart = i + i2;
      final int selectionEnd = selectionStart;
      // Subtracting the length change gives the position the edit began from; a deletion makes
      // changedCharLength negative and the offset larger than the caret.
      final int offset = selectionStart - changedCharLength;

      // The caret value fills both the start and end arguments, so the reported selection always
      // has zero width.
      this.reportChange(inputText, changedCharLength, selectionStart, selectionEnd, offset, charSequence.length());
    } catch (Exception e) {
      Logger2.error(e, "onTextChanged failed");
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  /**
   * Registers itself on the field at once; call detach to remove it.
   */
  public TextInputWatcher(EditText editText, InputListener listener) {
    this.editTextRef = new SoftReference<>(editText);
    editText.addTextChangedListener(this);
    this.listener = listener;
  }

  public void detach() {
    final EditText editText = this.editTextRef != null ? this.editTextRef.get() : null;
    if (editText == null) {
      Logger2.warn("Text watcher attempt to unregister itself but its target EditText was already removed from memory");
    } else {
      editText.removeTextChangedListener(this);
      // The reference is cleared only after a successful removal; if the field was already
      // collected the reference is left as it is.
      this.editTextRef = null;
    }
  }

  /**
   * Returns the suffix of <code>newStr</code> which begins at the first character difference between
   * <code>originalStr</code> and <code>newStr</code>.
   *
   * For example, given <code>originalStr = "String.com"</code> and <code>newStr = "String.org"</code>
   * the value returned should be "org".
   *
   * @param originalStr the original text that was changed
   * @param newStr the new text after <code>originalStr</code> changed
   * @return the <em>suffix</em> of <code>newStr</code> with edits to <code>originalStr</code>
   */
  public final String getChangedSuffix(String originalStr, String newStr) {
    // handle trivial inputs without introducing more complex logic
    if (originalStr == null) return newStr;
    if (newStr == null) return originalStr;

    int firstDiffIndex = indexOfFirstDifference(originalStr, newStr);

    // no difference
    if (firstDiffIndex == -1) return "";
    // When the new text is a strict prefix of the old one, as in a deletion at the end, the index
    // equals newStr's length and the suffix is "".
    return newStr.substring(firstDiffIndex);
  }

  /**
   * Search two strings and output the index of the pos where there is a character diff between the two.
   *
   * @param s1 any string
   * @param s2 any string
   * @return -1 if no difference is found else the index of the first difference between the two.
   */
  public final int indexOfFirstDifference(String s1, String s2) {
    // no difference
    if (s1.equals(s2)) return -1;

    // a missing second string differs right at the start
    if (s2 == null) return 0;

    int idx = 0;

    // advance over the common prefix
    while (idx < s1.length() && idx < s2.length() && s1.charAt(idx) == s2.charAt(idx)) idx++;

    /*
    the loop stops at the first differing character or at the end of the shorter string;
    reaching the end of both means there is no difference
     */
    return idx >= s2.length() && idx >= s1.length() ? -1 : idx;
  }

  /**
   * Passes a text change to the attached listener together with the field's id, input type, tag
   * and location on screen.
   */
  public final void reportChange(String inputText, int changeLen, int inputStart, int inputEnd, int offset, int inputLen) {
    if (this.listener == null) return;

    // Returns {-1, -1} when the field is gone.
    int[] location = getScreenLocation();

    int editTextId = getEditTextId();

    String id = "";

    // The argument order does not follow the parameter names: changeLen goes to totalTextLen,
    // inputEnd to elementHeight, offset to elementWidth and inputLen to elementRotation. A
    // receiver must read them by position.
    this.listener.onTextInput(editTextId, getInputType(), System.nanoTime(), System.currentTimeMillis(), SystemClock.uptimeMillis(), inputText, changeLen, inputStart, id, getTagName(), location[0], location[1], inputEnd, offset, inputLen);
  }

  /**
   * Returns -1 when there is no field.
   */
  public final int getInputType() {
    if (this.editTextRef != null)
    {
      TextView editText = this.editTextRef.get();
      if (editText != null) {
        return editText.getInputType();
      }
    }
    return -1;
  }

  public int getEditTextId() {
    if (this.editTextRef != null) {
      EditText editText = this.editTextRef.get();
      if (editText != null) {
        return editText.getId();
      }
    }
    return -1;
  }

  /**
   * Returns "untagged" when the field is gone or has no tag.
   */
  public final String getTagName() {
    if (this.editTextRef != null) {
      EditText editText = this.editTextRef.get();
      if (editText != null && editText.getTag() != null) {
        return String.valueOf(editText.getTag());
      }
    }
    return "untagged";
  }


  public final int[] getScreenLocation() {
    if (this.editTextRef != null) {
      EditText editText = this.editTextRef.get();
      if (editText != null) {
        int[] location = new int[2];
        editText.getLocationOnScreen(location);
        return location;
      }
    }
    return new int[] { -1, -1 };
  }

}
