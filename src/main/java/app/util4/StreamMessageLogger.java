package app.util4;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * MessageLogger that writes to two streams: LOG and INFO messages go to the first, WARNING and
 * ERROR messages to the second. Messages are prefixed with their level and wrapped by a
 * TextWrapper to the given line width; the prefix width is the indent of the wrapped lines.
 */
public class StreamMessageLogger implements MessageLogger {

    private final PrintWriter out;
    private final PrintWriter err;
    private final TextWrapper wrapper;

    public StreamMessageLogger(OutputStream outStream, OutputStream errStream, int lineWidth) {
        this.out = new PrintWriter(new OutputStreamWriter(outStream), true);
        this.err = new PrintWriter(new OutputStreamWriter(errStream), true);
        this.wrapper = new TextWrapper(lineWidth);
    }

    @Override
    public void logAt(int level, String message) {
        PrintWriter target;
        String prefix;
        switch (level) {
            case LOG:
                prefix = "[LOG]: ";
                target = out;
                break;
            case INFO:
                prefix = "[INFO]: ";
                target = out;
                break;
            case WARNING:
                prefix = "[WARNING]: ";
                target = err;
                break;
            case ERROR:
                prefix = "[ERROR]: ";
                target = err;
                break;
            default:
                throw new IllegalArgumentException("Severity " + level + " not valid.");
        }
        wrapper.printWrapped(target, 0, prefix.length(), prefix + message);
        target.flush();
    }

    @Override
    public void printLine(String line, int linePos, int strLength) {
        wrapper.printWrapped(out, linePos, strLength, line);
        out.flush();
    }
}
