/*
 * Prints text word-wrapped to a fixed width, indenting the first line by one amount and later
 * lines by another. printWrapped walks the string word by word, using findWordEnd to measure the
 * next word and skipWhitespace to find where each new line starts. Embedded newlines are treated
 * as forced breaks.
 */
package app.util4;

import java.io.PrintWriter;

/**
 * TextWrapper is a utility class that enables the
 * wrapping of a text.
 */
public class TextWrapper {
    /**
     * Negative, so they can never be mistaken for a string index returned by the scanners.
     */
    private static final int IS_EOS = -1;
    private static final int IS_NEWLINE = -2;

    public int lw ;
    public TextWrapper( int lineWidth )
    {
        this.lw = lineWidth;
    }

    /**
     * Skips whitespace other than '\n' from startIdx and returns the index just past the next
     * word. It returns IS_NEWLINE if a newline comes first and IS_EOS if only spaces remain. For
     * "ab  cd" starting at 2 it returns 6.
     */
    public final int findWordEnd( String s, int startIdx)
    {
        final int len = s.length();
        char curChar = 0;
        int i = startIdx;

        while (i < len) {
            curChar = s.charAt(i);
            if (curChar == '\n' || !Character.isWhitespace(curChar)) {
                break;
            }
            i++;
        }

        if (curChar == '\n') {
            return IS_NEWLINE;
        }
        else if (i >= len) {
            return IS_EOS;
        }

        while (i < len) {
            if (Character.isWhitespace(s.charAt(i))) {
                break;
            }
            i++;
        }

        return i;
    }

    public final int skipWhitespace( String s, int start )
    {
        final int len = s.length();
        char curChar = 0;

        int i = start;
        while (i < len) {
            curChar = s.charAt(i);
            if (curChar == '\n') {
                break;
            }
            if (!Character.isWhitespace(curChar)) {
                break;
            }
            i++;
        }   // skip spaces and tabs

        if (i >= len) {
            return IS_EOS;
        }
        else if (curChar == '\n') {
            return i+1; // step past the newline
        }

        return i;
    }

    /**
     * Prints the text wrapped to the line width, indenting the first line
     * by <code>startIndent</code> and the following lines by
     * <code>tabSize</code>.
     */
    public void
    printWrapped(PrintWriter wr, int startIndent, int tabSize, String s)
    {
        int start = 0;
        int pos = 0;
        int end;
        int horizLine = this.lw - startIndent;
        int bufferAmount;

        while ( (end = findWordEnd(s, pos)) != IS_EOS ) {
            if (end == IS_NEWLINE) {
                for (int i = 0; i < startIndent; i++) {
                    wr.print(" ");
                }
                wr.println(s.substring(start, pos));
                // skipWhitespace returns s.length() only when this newline is the last character,
                // so an empty line is added and the loop ends with nothing pending.
                if (skipWhitespace(s, pos) == s.length()) {
                    // the text ends with this newline
                    wr.println("");
                    start = pos;
                    break;
                }
            }
            else {
                bufferAmount = end-pos;
                // The measured width includes the spaces before the word. Because the test is a
                // strict >, a word that exactly fills the remaining room still moves to the next
                // line.
                if (horizLine > bufferAmount) {
                    horizLine -= bufferAmount;
                    pos = end;
                    continue;
                }
                for (int i = 0; i < startIndent; i++) {
                    wr.print(" ");
                }
                // A word too long for an empty line is printed on a line of its own, running past
                // the width.
                if (start == pos) {
                    wr.println(s.substring(start, end));
                    pos = end;
                }
                else {
                    wr.println(s.substring(start, pos));
                }
            }
            horizLine = this.lw - tabSize;
            // continue at the first non-whitespace char
            start = skipWhitespace(s, pos);
            pos = start;
            if (start == IS_EOS) {
                break;
            }
            startIndent = tabSize;
        }

        if (pos != start) {
            for (int i = 0; i < startIndent; i++) {
                wr.print(" ");
            }
            wr.println(s.substring(start, pos));
        }
    }

};
