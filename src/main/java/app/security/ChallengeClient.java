package app.security;

import android.app.Application;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeClient {
  // Constants
  private static final int ROUNDS_PER_TOKEN = 10;
  private static final int MAX_RETRIES = 10;
  private static final Locale LOCALE_US = Locale.US;

  // Singleton instance
  private static final ChallengeClient instance = new ChallengeClient();
  private String appId;
  private String baseUrl = null;
  private int status = -1;
  private int state = 0;
  private long baseNonce;
  private int attemptCount;
  private long roundDelay;
  private int roundIndex;
  private long startTime;
  private long tokenLimit;
  private String hashPrefix;
  private ArrayList nonces;
  private ArrayList solveTimes;
  private ArrayList attemptCounts;
  private String signature;
  private String fullToken;
  private long maxSolveTime;
  private long lastSolveTime;
  private String challengeKey;
  private long expireSeconds;
  private String token = "";
  private int tokenUseCount = 0;
  private String statusMessage = "";
  private int retryCount = 0;
  public static int guardValue = 6031;  // guard value read by the inert guard blocks
  public static int guardCounter = 1958;  // guard counter read by the inert guard blocks

  public ChallengeClient() {
    nonces = new ArrayList();
    solveTimes = new ArrayList();
    attemptCounts = new ArrayList();
    fullToken = "";
    token = "";
    tokenUseCount = 0;
    statusMessage = "";
    state = 0;
    retryCount = 0;
  }

  // Entry point for the fetch timer thread
  public static void fetchFrom(ChallengeClient client, int mode) {
    client.fetchChallenge(mode);
  }

  // Entry point for the solve timer thread
  public static void solveFrom(ChallengeClient client, int mode) {
    client.solveChallenge(mode);
  }

  public static ChallengeClient getInstance() {
    return instance;
  }

  // Solves one proof-of-work round and schedules the next round or builds the token
  public final void solveChallenge(int mode) {
    if (state == 2) {
      reset();
      return;
    }
    Logger2.info(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + roundIndex);
    statusMessage = CircleProgressBar.decodeString("") + roundIndex;

    try {
      long startTimeNano = SystemClock.uptimeMillis();
      long currentRound = roundIndex;
      long counter = baseNonce + currentRound;

      Random random = new Random();
      DecimalFormat decimalFormat =
          (DecimalFormat) NumberFormat.getNumberInstance(LOCALE_US);
      decimalFormat.applyPattern(CircleProgressBar.decodeString(""));

      long elapsedMillis = 0L;
      boolean solved = false;

      while (!solved) {
        String nonceStr = decimalFormat.format(random.nextDouble());
        String hashInput = hashPrefix + counter + nonceStr;

        MessageDigest digest = MessageDigest.getInstance(CircleProgressBar.decodeString(""));
        digest.update(hashInput.getBytes());
        byte[] hashBytes = digest.digest();

        long resultMod = reduceDigest(hashBytes, counter);
        if (resultMod == 0L) {
          long now = SystemClock.uptimeMillis();
          elapsedMillis = now - startTimeNano;
          long timeSinceLast = now - lastSolveTime;
          Logger2.info(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + hashInput + CircleProgressBar.decodeString("")
              + roundIndex + CircleProgressBar.decodeString("") + attemptCount + CircleProgressBar.decodeString("") + timeSinceLast + CircleProgressBar.decodeString(""));
          nonces.add(nonceStr);
          attemptCounts.add(Integer.valueOf(attemptCount));
          solveTimes.add(Long.valueOf(timeSinceLast));
          solved = true;
        } else {
          attemptCount++;
          if (attemptCount % 1000 == 0) {
            elapsedMillis = SystemClock.uptimeMillis() - startTimeNano;
            if (elapsedMillis > maxSolveTime && state != 2) {
              long delayMs = maxSolveTime + 1000L;
              scheduleSolve(delayMs, mode);
              break;
            }
          }
        }
        if (state == 2) {
          reset();
          return;
        }
      }

      if (!solved) return;

      roundIndex++;
      lastSolveTime = SystemClock.uptimeMillis();
      onRoundSolved(roundIndex);

      if (roundIndex < ROUNDS_PER_TOKEN) {
        attemptCount = 0;
        scheduleSolve(roundDelay + elapsedMillis, mode);
      } else {
        attemptCount = 0;
        buildToken();
        nonces = new ArrayList();
        solveTimes = new ArrayList();
        attemptCounts = new ArrayList();
        setState(0);
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - startTime > expireSeconds * 1000L && mode == 0) {
          scheduleFetch(100L, mode);
        }
        publishToken();
      }
    } catch (NoSuchAlgorithmException e) {
      Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e.toString());
    } catch (Exception e) {
      Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e.toString());
    }
  }

  // Obfuscated digest reduction with junk guard switches
  public final long reduceDigest(byte[] hashBytes, long modulus) {
    long result = 0L;
    for (int i = 0; i < hashBytes.length; i++) {
      result = (result << 8 | hashBytes[i] & 0xFF) % modulus;
      // guard block; inert while the guard fields keep their initial values
      if (guardCounter <= 1957) {
        if ((guardValue ^ 0x178F) != 0) {
          while (true) {
            int g = guardValue;
            int probe = g + 39;
            if (probe != 75) {
              if (probe == 114) {
                guardValue = g % 38 ^ 0x14d4;
                continue;
              }
              if (probe != 204) {
                continue;
              }
              guardValue = (g ^ 0x901) % 27;
            }
            while (true) {
              guardValue = guardValue % 27 ^ 0xd9a;
            }
          }
        }
        int gc;
        do {
          gc = guardCounter;
        } while (gc + 26 != 96);
        guardCounter = (gc + gc ^ 0x1323) + gc;
        if ((guardValue ^ 0x178F) != 0) {
          while (true) {
            int g = guardValue;
            if (g + 26 != 49) {
              continue;
            }
            guardValue = (g >> 65) + g;
          }
        }
      }
    }
    return result;
  }

  // Fetches a new challenge (called by the fetch timer)
  public final void fetchChallenge(int mode) {
    boolean failed;
    synchronized (this) {
      if (state == 0) {
        state = 1;
      } else {
        if (state == 2) {
          onSolved();
          return;
        }
        return;
      }
    }
    Logger2.info(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString(""));
    JSONObject jsonResponse = null;
    HttpURLConnection connection = null;
    try {
      URL url = new URL(buildUrl());
      connection = (HttpURLConnection) url.openConnection();
      connection.setReadTimeout(10000);
      connection.setConnectTimeout(15000);
      connection.setRequestMethod(CircleProgressBar.decodeString(""));
      connection.setUseCaches(false);
      connection.setRequestProperty(CircleProgressBar.decodeString(""), DeviceInfo2.getPlatformInfo());
      int responseCode = connection.getResponseCode();
      if (responseCode != 200) {
        Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + responseCode);
        failed = true;
      } else {
        BufferedReader reader = new BufferedReader(
            new InputStreamReader(connection.getInputStream()));
        StringBuffer sb = new StringBuffer();
        String line;
        while ((line = reader.readLine()) != null) {
          sb.append(line);
        }
        reader.close();
        JSONObject jsonObject = new JSONObject(sb.toString());
        jsonResponse = jsonObject;
        failed = false;
      }
      connection.disconnect();
      // guard block; inert while guardValue keeps its initial value
      if (guardValue <= 6030) {
        while (true) {
          int g = guardValue;
          int probe = g + 104;
          if (probe != 90) {
            if (probe != 146) {
              if (probe != 308) {
                if (probe != 383) {
                  continue;
                }
              } else {
                guardValue = (guardValue + g) * 108 + g;
              }
            } else {
              guardValue = g * 11 % 91 + g;
              guardValue = (guardValue + g) * 108 + g;
            }
            while (true) {
              guardValue = guardValue + g + g;
            }
          }
          guardValue = g + g >> 78;
          break;
        }
      }
    } catch (JSONException e) {
      Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e.toString());
      failed = true;
      if (connection != null) connection.disconnect();
    } catch (Exception e) {
      Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e.toString());
      e.printStackTrace();
      failed = true;
      if (connection != null) {
        connection.disconnect();
        // guard block; inert while the guard fields keep their initial values
        if ((guardCounter ^ 0x7A6) != 0) {
          if ((guardValue ^ 0x178F) == 0) {
            while (true) {
              int gc = guardCounter;
              int probe = gc + 104;
              if (probe == 38) {
                do {
                  guardCounter = (guardCounter * 13 ^ 0x60e) * 39;
                } while (guardValue > 6030);
                while (true) {
                  int g = guardValue;
                  int inner = g + 195;
                  if (inner != 62) {
                    if (inner != 259) {
                      if (inner != 286) {
                        continue;
                      }
                      while (true) {
                        guardValue = (guardValue >> 91) % 91;
                      }
                    }
                    while (true) {
                      guardValue = ((guardValue ^ 0x839) + g) % 63;
                    }
                  }
                  while (true) {
                    guardValue = (guardValue ^ 0xaec) + g + g;
                  }
                }
              }
              if (probe != 89) {
                continue;
              }
              guardCounter = (gc >> 39) * 5250;
              if ((guardValue ^ 0x178F) != 0) {
                break;
              }
            }
          }
          while (true) {
            int g = guardValue;
            int probe = g + 117;
            if (probe != 10) {
              if (probe != 23) {
                if (probe != 143) {
                  continue;
                }
                guardValue = (g >> 64) % 16;
              }
              while (true) {
                guardValue = guardValue + g + g;
              }
            }
            guardValue = g * 39 % 119;
          }
        }
      }
    } catch (Throwable e) {
      if (connection != null) connection.disconnect();
      throw e;
    }
    if (jsonResponse != null) {
      if (!parseResponse(jsonResponse, mode).booleanValue()) {
        failed = true;
      }
    }
    if (failed) {
      logError(CircleProgressBar.decodeString(""));
      if (mode == 1) {
        setState(0);
        return;
      }
      if (retryCount < MAX_RETRIES) {
        retryCount++;
        scheduleFetch(5000L, mode);
      }
      setState(0);
    }
  }

  public String buildUrl() {
    return baseUrl + CircleProgressBar.decodeString("");
  }

  public void init(Application app, String url) {
    baseUrl = url;
    appId = DeviceInfo2.getSecureSettingString(app);
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public void scheduleFetch(long delay, int mode) {
    if (delay > 0L) {
      try {
        new Timer().schedule(new FetchTask(this, mode), delay);
      } catch (IllegalArgumentException e) {
        Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e);
      }
    }
  }

  public String getCachedToken() {
    return token;
  }

  public synchronized String getToken() {
    if (status == 0) return "";
    if (token.length() == 0) {
      if (fullToken.length() == 0) {
        return TokenStore.getInstance().readPersistedValue();
      }
      return fullToken;
    }
    tokenUseCount++;
    if (tokenUseCount >= tokenLimit * 0.9) {
      scheduleFetch(100L, 0);
    }
    return token;
  }

  public int getState() {
    return state;
  }

  public long getExpireSeconds() {
    return expireSeconds;
  }

  public final Boolean parseResponse(JSONObject jsonObject, int mode) {
    try {
      status = jsonObject.getInt(CircleProgressBar.decodeString(""));
      challengeKey = jsonObject.getString(CircleProgressBar.decodeString(""));
      expireSeconds = jsonObject.getLong(CircleProgressBar.decodeString(""));
      baseNonce = jsonObject.getLong(CircleProgressBar.decodeString(""));
      roundDelay = jsonObject.getLong(CircleProgressBar.decodeString(""));
      if (mode == 0) {
        tokenLimit = jsonObject.getLong("");
      }
      maxSolveTime = jsonObject.getLong(CircleProgressBar.decodeString(""));
      signature = jsonObject.getString(CircleProgressBar.decodeString(""));
      Logger2.debug(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + status + CircleProgressBar.decodeString("")
          + challengeKey + CircleProgressBar.decodeString("") + expireSeconds + CircleProgressBar.decodeString("")
          + baseNonce + CircleProgressBar.decodeString("") + roundDelay + CircleProgressBar.decodeString("") + tokenLimit + CircleProgressBar.decodeString("")
          + maxSolveTime + CircleProgressBar.decodeString("") + signature);
      if (status != 0) {
        statusMessage = CircleProgressBar.decodeString("");
        retryCount = 0;
        startTime = SystemClock.uptimeMillis();
        hashPrefix = appId + startTime + challengeKey;
        fullToken = appId + "" + startTime + "" + challengeKey + "" + baseNonce + "" + signature;
        lastSolveTime = SystemClock.uptimeMillis();
        roundIndex = 0;
        if (state == 2) {
          Logger2.warn(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString(""));
          onSolved();
          return Boolean.TRUE;
        }
        scheduleSolve(100L, mode);
      } else {
        setState(0);
        statusMessage = CircleProgressBar.decodeString("");
      }
      if (mode == 0) {
        scheduleFetch(expireSeconds * 1000L, mode);
      }
      return Boolean.TRUE;
    } catch (Exception e) {
      Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e);
      e.printStackTrace();
      return Boolean.FALSE;
    }
  }

  public final void buildToken() {
    StringBuilder sb = new StringBuilder();
    sb.append(fullToken);
    sb.append("");
    Iterator it = nonces.iterator();
    while (it.hasNext()) {
      sb.append((String) it.next());
      sb.append("");
    }
    sb.deleteCharAt(sb.length() - 1);
    sb.append("");
    Iterator<Long> it2 = solveTimes.iterator();
    while (it2.hasNext()) {
      sb.append(it2.next().toString());
      sb.append("");
      // guard block; inert while the guard fields keep their initial values
      if ((guardCounter ^ 0x7A6) != 0) {
        while (true) {
          int gc = guardCounter;
          int probe = gc + 52;
          if (probe != 10) {
            if (probe != 107) {
              if (probe != 208) {
                if (probe != 240) {
                  continue;
                }
                guardCounter = ((gc ^ 0x10e4) >> 124) * 63;
              }
              guardCounter = guardCounter % 105 * 69 % 26;
              if (guardValue <= 6030) {
                while (true) {
                  int gv = guardValue;
                  if (gv + 65 != 66) {
                    continue;
                  }
                  guardValue = (gv ^ 0x14f7) + gv ^ 0xef8;
                }
              }
              continue;
            }
          } else {
            guardCounter = guardCounter % 105 + gc;
            if ((guardValue ^ 0x178F) != 0) {
              break;
            }
          }
          do {
            guardCounter = (guardCounter % 44 ^ 0x75c) * 60;
            if (guardValue <= 6030) {
              while (true) {
                int gv = guardValue;
                int inner = gv + 130;
                if (inner != 14) {
                  int next;
                  if (inner != 58) {
                    if (inner != 65) {
                      continue;
                    }
                    next = (gv + gv) * 1742;
                  } else {
                    next = guardValue >> 26;
                  }
                  guardValue = next;
                }
                while (true) {
                  guardValue = (guardValue >> 86) * 84 ^ 0xa3d;
                  guardValue >>= 26;
                }
              }
            }
            guardCounter = guardCounter % 105 + gc;
          } while ((guardValue ^ 0x178F) == 0);
          break;
        }
        while (guardValue + 143 != 18) {
        }
        while (true) {
          guardValue = guardValue >> 24 >> 27;
        }
      }
    }
    sb.deleteCharAt(sb.length() - 1);
    sb.append("");
    Iterator it3 = attemptCounts.iterator();
    while (it3.hasNext()) {
      sb.append(((Integer) it3.next()).toString());
      sb.append("");
      // guard block; inert while the guard fields keep their initial values
      if ((guardCounter ^ 0x7A6) != 0) {
        if (guardValue <= 6030) {
          while (true) {
            int gv = guardValue;
            int probe = gv + 104;
            if (probe != 65) {
              if (probe != 210) {
                continue;
              }
            } else {
              guardValue = gv * 8 + gv ^ 0x1111;
            }
            while (true) {
              guardValue = guardValue >> 84 >> 76;
            }
          }
        }
        while (true) {
          int gc = guardCounter;
          int probe = gc + 78;
          if (probe != 25) {
            if (probe != 108) {
              continue;
            }
            while (true) {
              guardCounter = (guardCounter * 17 + gc) % 32;
            }
          }
          guardCounter = (gc >> 56) % 102 + gc;
          break;
        }
      }
    }
    sb.deleteCharAt(sb.length() - 1);
    synchronized (this) {
      token = sb.toString();
      tokenUseCount = 0;
    }
    Logger2.info(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + token);
    long totalSolveTime = SystemClock.uptimeMillis() - startTime;
    Logger2.info(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + totalSolveTime + CircleProgressBar.decodeString(""));
    statusMessage = CircleProgressBar.decodeString("") + totalSolveTime + CircleProgressBar.decodeString("");
  }

  public void start4(Application application, String url, JSONObject initialResponse) {
    init(application, url);
    if (initialResponse == null) {
      scheduleFetch(1000L, 0);
    } else {
      parseResponse(initialResponse, 0);
    }
  }

  public final void reset() {
    roundIndex = 0;
    attemptCount = 0;
    nonces = new ArrayList();
    solveTimes = new ArrayList();
    attemptCounts = new ArrayList();
    onSolved();
  }

  public void logError(String message) {
    Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + message);
  }

  public void onSolved() {
  }

  public void publishToken() {
    TokenStore.getInstance().persistAccessToken(token);
  }

  public void onRoundSolved(int roundIndex) {
  }

  public final void scheduleSolve(long delay, int mode) {
    if (delay > 0L) {
      try {
        new Timer().schedule(new SolveTask(this, mode), delay);
      } catch (IllegalArgumentException e) {
        Logger2.error(CircleProgressBar.decodeString(""), CircleProgressBar.decodeString("") + e);
      }
    }
  }

  public void setState(int newState) {
    synchronized (this) {
      state = newState;
    }
  }
}
