/*
 * Keeps up to 15 Rect2 records keyed by their left value and turns them into a string on request.
 * The constructor creates an InputSource and registers a HistoryObserver on it. Rect2 objects
 * delivered to that observer are copied into the entries map. serialize appends each record's five
 * fields, and clear empties the map. The map is a plain HashMap shared between the observer and
 * these methods.
 */
package app.security;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class EventHistory {
    private Map entries;
    private final HistoryObserver observer;
    private final InputSource notifier;
    static String logTag;
    static String failMessage;
    private static final String emptyString;

    public static void initStrings(boolean repeat) {
        if (repeat) {
            EventHistory.initStrings(repeat ^ true);
        }
        EventHistory.failMessage = CircleProgressBar.h("");
        EventHistory.logTag = CircleProgressBar.h("");
    }

    /**
     * This is a static accessor through which the inner HistoryObserver reaches the outer
     * instance's map.
     */
    public static Map getEntries(EventHistory eventHistory) {
        return eventHistory.entries;
    }

    public EventHistory() {
        this.entries = new HashMap();
        // Passing null picks the BusResultData constructor, which only delegates to the
        // no-argument one.
        this.observer = new HistoryObserver(null);
        this.notifier = new InputSource();
        this.notifier.addObserver(this.observer);
    }

    public String serialize() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // HashMap iteration order is unspecified, so records come out in no guaranteed order,
            // not in insertion order.
            for (Rect2 entry : (Collection<Rect2>)this.entries.values()) {
                stringBuilder.append(entry.getLeft());
                stringBuilder.append("");
                stringBuilder.append(entry.getTop());
                stringBuilder.append("");
                stringBuilder.append(entry.getRight());
                stringBuilder.append("");
                stringBuilder.append(entry.getBottom());
                stringBuilder.append("");
                stringBuilder.append(entry.getFlags());
                stringBuilder.append("");
            }
            return stringBuilder.toString();
        }
        catch (Exception exception) {
            // On failure, the exception goes to both loggers and an empty string is returned
            // instead of a partial result.
            Logger2.error(logTag, failMessage, exception);
            ErrorLogger.appendErrorLog(exception);
            return "";
        }
    }

    public InputSource getNotifier() {
        return this.notifier;
    }

    public void clear() {
        this.entries.clear();
    }

    static {
        emptyString = "";
        EventHistory.initStrings(false);
    }

    public class HistoryObserver
    implements Observer {
        static String logTag;
        static String warnMessage;

        public static void initStrings(boolean repeat) {
            if (repeat) {
                HistoryObserver.initStrings(repeat ^ true);
            }
            HistoryObserver.warnMessage = CircleProgressBar.h("");
            HistoryObserver.logTag = CircleProgressBar.h("");
        }

        public HistoryObserver() {
        }

        @Override
        public void update(Observable observable, Object object) {
            try {
                // Null notifications and objects that are not Rect2 are ignored without changing
                // the map.
                if (object != null && object instanceof Rect2) {
                    Rect2 entry = (Rect2)object;
                    // Known entries are refreshed; new ones are kept only while fewer than 15 are stored.
                    if (EventHistory.getEntries(EventHistory.this).containsKey(entry.getLeft()) || EventHistory.getEntries(EventHistory.this).size() < 15) {
                        // A new Rect2 is built from the notified fields, so the stored entry does
                        // not share the notifier's object. For example, with 15 keys stored, a
                        // rect whose left is new is dropped, while one matching an existing left
                        // replaces that entry.
                        EventHistory.getEntries(EventHistory.this).put(entry.getLeft(), new Rect2(entry.getLeft(), entry.getTop(), entry.getRight(), entry.getBottom(), entry.getFlags()));
                        return;
                    }
                }
            }
            catch (Exception exception) {
                Logger2.warn(logTag, warnMessage, exception);
                ErrorLogger.appendErrorLog(exception);
            }
        }

        /**
         * The marker argument is ignored.
         */
        public HistoryObserver(BusResultData marker) {
            this();
        }

        static {
            HistoryObserver.initStrings(false);
        }
    }
}
