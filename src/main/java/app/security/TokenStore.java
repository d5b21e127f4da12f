/*
 * Keeps an access token and a refresh token in memory as AtomicReferences on one shared instance
 * and mirrors them to a SharedPreferences file. attachContext must run first: it stores the
 * context and starts a thread that goes restoreInBackground → restoreState → loadFromPrefs to fill
 * memory from preferences. setTokens updates memory at once and starts a thread that writes both
 * values through persistTokens. Each preferences method checks the context and only logs a warning
 * when it is null. Writes use commit, which writes synchronously on the thread that calls it.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton holding two tokens that are kept in shared preferences.
 */
public class TokenStore {
    /**
     * Null until attachContext; every method that touches preferences checks it first.
     */
    private Context context = null;
    /**
     * Null means no token; AtomicReference makes a value set on one thread visible to the others.
     */
    private AtomicReference<String> accessToken = new AtomicReference<>();
    private AtomicReference<String> refreshToken = new AtomicReference<>();
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TokenStore instance = new TokenStore();
    public static int scrambleStateB;
    public static int scrambleStateA;
    private static final String emptyReservedA = "";
    private static final String emptyReservedB = "";
    private static final String emptyReservedC = "";
    private static final String emptyReservedD = "";
    private static final String emptyReservedE = "";

    static {
        // 1999 equals 0x7cf, so the XOR test in restoreState is 0, and 1999 is above 1998 in
        // loadFromPrefs; with these values neither method enters its loops.
        scrambleStateA = 6216;
        scrambleStateB = 1999;
    }

    /**
     * Get the singleton instance.
     */
    public static TokenStore getInstance() {
        return instance;
    }

    /**
     * Attach the context and restore the tokens in the background.
     */
    public final void attachContext(Context context) {
        // Assigned before the thread starts, so the background restore sees the context.
        this.context = context;

        // Restoring runs off the calling thread, so the getters can return null or empty until
        // loadFromPrefs finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                restoreInBackground(TokenStore.this);
            }

        }).start();
    }

    public final void restoreState() {
        String tag = CircleProgressBar.h("");
        String message = CircleProgressBar.h("");
        // guard loop, never entered while scrambleStateB keeps its initial value
        if ((scrambleStateB ^ 0x7cf) != 0) {
            int state;
            while (true) {
                state = scrambleStateB;
                int probe = state + 13;
                if (probe != 68) {
                    if (probe != 70) {
                        if (probe != 74) {
                            if (probe != 201) {
                                continue;
                            }
                            break;
                        }
                        scrambleStateB = (scrambleStateB + state) * 98;
                    }
                } else {
                    scrambleStateB = (state * 32 ^ 0x10e5) >> 16;
                    if ((scrambleStateA ^ 0x1848) != 0) {
                        while (true) {
                            int otherState = scrambleStateA;
                            int otherProbe = otherState + 65;
                            if (otherProbe != 83) {
                                if (otherProbe == 95) {
                                    scrambleStateA = (otherState ^ 0x60d) * 45 + otherState;
                                    break;
                                }
                                if (otherProbe != 175) {
                                    continue;
                                }
                                scrambleStateA = (otherState % 24 >> 22) % 20;
                            }
                            scrambleStateA = ((scrambleStateA ^ 0x9fd) + otherState) * 31;
                        }
                    }
                    scrambleStateB = (scrambleStateB + state) * 98;
                }
                scrambleStateB = (scrambleStateB * 5 + state) % 86;
                break;
            }
            do {
                scrambleStateB = (scrambleStateB ^ 0xd71) % 55 + state;
            } while ((scrambleStateA ^ 0x1848) == 0);
            int snapshot;
            do {
                snapshot = scrambleStateA;
            } while (snapshot + 78 != 56);
            while (true) {
                scrambleStateA = (scrambleStateA >> 100) + snapshot;
            }
        }
        // Logs a message, then loads the stored tokens into memory.
        Logger2.info(tag, message);

        this.loadFromPrefs();
    }

    /**
     * Synchronized with the persist and readPersistedToken methods, so a load never interleaves
     * with a write on this instance.
     */
    public final synchronized void loadFromPrefs() {
        Context appContext = this.context;
        if (appContext == null) {
            String tag = CircleProgressBar.h("");
            // guard loop, never entered while scrambleStateB keeps its initial value
            if (scrambleStateB <= 1998) {
                while (true) {
                    int state = scrambleStateB;
                    int probe = state + 26;
                    if (probe != 22) {
                        if (probe != 156) {
                            if (probe != 238) {
                                continue;
                            }
                            scrambleStateB = (state + state) % 63;
                        }
                        do {
                            scrambleStateB = scrambleStateB % 106 >> 16;
                        } while ((scrambleStateA ^ 0x1848) == 0);
                        while (true) {
                            int otherState = scrambleStateA;
                            int otherProbe = otherState + 65;
                            if (otherProbe != 27) {
                                if (otherProbe != 114) {
                                    continue;
                                }
                            } else {
                                scrambleStateA = scrambleStateA % 123 + otherState ^ 0xd57;
                            }
                            while (true) {
                                scrambleStateA = (scrambleStateA + otherState) % 111;
                                scrambleStateA = scrambleStateA % 123 + otherState ^ 0xd57;
                            }
                        }
                    }
                    while (true) {
                        scrambleStateB = scrambleStateB * 4650 >> 111;
                    }
                }
            }
            Logger2.warn(tag, CircleProgressBar.h(""));

            // With no context the in-memory tokens are left as they were.
            return;
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = appContext.getSharedPreferences(CircleProgressBar
                .h(""), 0);
            // A missing key reads as null, which overwrites any token already in memory.
            this.accessToken.set(
                prefs.getString(CircleProgressBar
                .h(""), null)
            );
            this.refreshToken.set(
                prefs.getString(CircleProgressBar.h(""), null)
            );
        }
    }

    /**
     * Persist the tokens to shared preferences
     */
    public final synchronized void persistTokens() {
        // Writes whatever both references hold when the method runs, so a background write after
        // two quick setTokens calls stores the latest pair.
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.warn(
                CircleProgressBar.h(""),
                CircleProgressBar.h("")
            );
        } else {
            SharedPreferences.Editor editor =
                appContext
                    .getSharedPreferences(
                        CircleProgressBar.h(""),
                        0
                    )
                    .edit();
            // In SharedPreferences, putString with a null value removes the key, so a null token
            // clears the stored entry.
            editor.putString(
                CircleProgressBar.h(""),
                (String) accessToken.get()
            );
            editor.putString(
                CircleProgressBar.h(""),
                (String) refreshToken.get()
            );
            editor.commit();
        }
    }

    /**
     * Persist AT to shared preferences
     */
    public synchronized void persistAccessToken(String accessToken) {
        // Updates only the stored value; the in-memory accessToken is left unchanged.
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.warn(
                    CircleProgressBar.h(""),
                    CircleProgressBar.h("")
                );
        } else {
            SharedPreferences.Editor editor = appContext.getSharedPreferences(CircleProgressBar.h(""), 0).edit();
            editor.putString(CircleProgressBar.h(""), accessToken);
            editor.commit();
        }
    }

    /**
     * Persist RT to shared preferences
     */
    public synchronized void persistRefreshToken(String refreshToken) {
        // Like persistAccessToken, this changes storage only and not the in-memory refreshToken.
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.warn(
                    CircleProgressBar.h(""),
                    CircleProgressBar.h("")
                );
        } else {
            SharedPreferences.Editor editor = appContext.getSharedPreferences(CircleProgressBar.h(""), 0).edit();
            editor.putString(CircleProgressBar.h(""), refreshToken);
            editor.commit();
        }
    }

    /**
     * Get the access token.
     */
    public String getAccessToken() {
        // Returns null when no access token is held, unlike getRefreshToken.
        return (String) this.accessToken.get();
    }

    /**
     * Get the refresh token.
     */
    public String getRefreshToken() {
        // Maps a missing refresh token to the empty string.
        return this.refreshToken.get() != null ? (String)this.refreshToken.get() : "";
    }

    /**
     * Returns true if the token store has an access token.
     */
    public boolean hasAccessToken() {
        return this.accessToken.get() != null;
    }

    /**
     * Set an updated access and updated refresh token.
     */
    public void setTokens(String accessToken, String refreshToken) {
        // Memory is updated before the thread starts, so getters return the new values at once
        // while storage is written later.
        this.accessToken.set(accessToken);
        this.refreshToken.set(refreshToken);

        // Each call starts its own thread; persistTokens is synchronized, so these writes run one
        // at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                persistInBackground(TokenStore.this);
            }
        }).start();
    }

    /**
     * Persist tokens.
     */
    public static void persistInBackground(TokenStore tokenStore) {
        tokenStore.persistTokens();
    }

    /**
     * Restore persisted tokens.
     */
    public static void restoreInBackground(TokenStore tokenStore) {
        tokenStore.restoreState();
    }

    /**
     * Read persisted access token
     */
    public synchronized String readPersistedToken() {
        // Reads from preferences rather than memory and gives "" when there is no context or no
        // stored value.
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.warn(
                CircleProgressBar.h(""),
                CircleProgressBar.h(""));
            return "";
        } else {
            SharedPreferences preferences =
                    appContext.getSharedPreferences(CircleProgressBar.h(""), 0);
            String tokenValue =
                    preferences.getString(CircleProgressBar.h(""),
                        null);
            return tokenValue != null ? tokenValue : "";
        }
    }

    /**
     * Read persisted refresh token
     */
    public String readPersistedValue() {
        // Same contract as readPersistedToken but not synchronized.
        Context appContext = this.context;
        if (appContext == null) {
            Logger2.warn(
                CircleProgressBar.h(""),
                CircleProgressBar.h(""));
            return "";
        } else {
            SharedPreferences preferences =
                    appContext.getSharedPreferences(CircleProgressBar.h(""), 0);
            String tokenValue =
                    preferences.getString(CircleProgressBar.h(""), null);
            return tokenValue != null ? tokenValue : "";
        }
    }
}
