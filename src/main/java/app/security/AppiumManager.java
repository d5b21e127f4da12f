package app.security;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class AppiumManager {

    public static int stateCodeA = 6583;
    public static int stateCodeB = 3786;
     private static final String appiumTag = "CYFAppiumManager";

    private static final AppiumManager instance = new AppiumManager();

    private static ExecutorService executor = Executors.newFixedThreadPool(2);

    private boolean enableSeedA = false;
    private boolean enableSeedB = false;
    private boolean enableSeedC = false;
    private boolean enableSeedD = false;

    private final int portA = generatePortA();
    private final int portB = generatePortB();
    private final int portC = generatePortC();
    private final String host = CircleProgressBar.decode("");

    public static AppiumManager getInstance() {
        return instance;
    }

    public final int generatePortA() {
        Random rand = new Random();
        int base = (rand.nextInt(100) + 1) * 30 + (rand.nextInt(50) + 1) * 20 + 5000;
        // the random part cancels out: always 6790
        return base + (6790 - base);
    }

    public final int generatePortB() {
        Random rand = new Random();
        int base = (rand.nextInt(100) + 1) * 40 + (rand.nextInt(50) + 1) * 25 + 5500;
        // the random part cancels out: always 7810
        return base + (7810 - base);
    }

    public final int generatePortC() {
        Random rand = new Random();
        int base = (rand.nextInt(100) + 1) * 35 + (rand.nextInt(50) + 1) * 20 + 5700;
        // the random part cancels out: always 8200
        return base + (8200 - base);
    }

    public void startProbing() {
        ensureExecutor();
        try {
            executor.submit(new Runnable() {
                static String primaryCommand;
                static String fallbackCommand;

                @Override
                public void run() {
                    try {
                        boolean deviceCmdSuccess = runCommand(AppiumManager.this, primaryCommand);
                        if (deviceCmdSuccess) {
                            setEnableSeedA(AppiumManager.this, true);
                        } else {
                            setEnableSeedA(AppiumManager.this, runCommand(AppiumManager.this, fallbackCommand));
                        }
                        probePort(getPortA(AppiumManager.this));
                        probePort(getPortB(AppiumManager.this));
                        probePort(getPortC(AppiumManager.this));
                        stopExecutor(AppiumManager.this);
                    } catch (Exception e) {
                    }
                }

                static {
                    initStrings(false);
                }

                public static void initStrings(boolean refresh) {
                    if (refresh) {
                        initStrings(false);
                    }
                    fallbackCommand = CircleProgressBar.decode("");
                    primaryCommand = CircleProgressBar.decode("");
                }
            });
        } catch (Exception e) {
        }
    }

    public final boolean execCommandContains(String command) {
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(command);
            final Process waitingProcess = p;
            Future<Integer> future = Executors.newSingleThreadExecutor().submit(new Callable<Integer>() {
                public Integer call() {
                    try {
                        return waitingProcess.waitFor();
                    } catch (InterruptedException e) {
                        return -1;
                    }
                }
            });
            int exitCode = future.get(2, TimeUnit.SECONDS);
            if (exitCode != 0) {
                p.destroy();
                return false;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line = reader.readLine();
                return (line != null && line.contains(CircleProgressBar.decode("")));
            }
        } catch (Exception e) {
            if (p != null) {
                p.destroy();
                // state scrambling; skipped while stateCodeA keeps its initial value
                if ((stateCodeA ^ 0x19b7) != 0) {
                    while (true) {
                        int current = stateCodeA;
                        int probe = current + 117;
                        if (probe != 38) {
                            if (probe == 236) {
                                while (true) {
                                    stateCodeA *= 2356;
                                }
                            }
                            if (probe != 259) {
                                continue;
                            }
                            stateCodeA = (current + current) % 84 ^ 0x1362;
                        }
                        stateCodeA *= 5472;
                        return false;
                    }
                }
            }
            return false;
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
    }


    public void probePort(int port) {
        try {
            executor.submit(new Runnable() {
                static String probeHost;

                @Override
                public void run() {
                    try {
                        if (!probeStatus(probeHost, port)) {
                            return;
                        }
                        if (port == getPortA(AppiumManager.this)) {
                            setEnableSeedB(AppiumManager.this, true);
                        } else if (port == getPortB(AppiumManager.this)) {
                            setEnableSeedC(AppiumManager.this, true);
                        } else {
                            setEnableSeedD(AppiumManager.this, true);
                        }

                    } catch (Exception ex) {
                    }
                }

                static {
                    initStrings(false);
                }

                public static void initStrings(boolean refresh) {
                    if (refresh) {
                        initStrings(false);
                    }
                    probeHost = CircleProgressBar.decode("");
                }
            });
        } catch (Exception e) {
        }
    }

    public boolean probeStatus(String host, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 1500);
            socket.setSoTimeout(1500);

            OutputStream os = socket.getOutputStream();
            String request = "GET /status HTTP/1.1\r\n"
                    + "Host: " + host + "" + port + "\r\n"
                    + "Connection: close\r\n\r\n";

            os.write(request.getBytes());
            os.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            String line;
            boolean validResponse = false;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    validResponse = true;
                }
            }

            reader.close();
            os.close();

            return validResponse;

        } catch (Exception e) {
            return false;
        }
    }

    public String buildSessionToken() {
        Random rand = new Random();
        int genA = rand.nextInt(1000) + 1;
        int genB = rand.nextInt(6) + 1;
        int genC = rand.nextInt(7) + 1;
        int genD = rand.nextInt(8) + 1;
        int genE = rand.nextInt(4) + 1;

        int stamp = genA * 7 + (enableSeedA ? genB : 0);
        int mask = genA * 8 + (enableSeedB ? genC : 0);
        if (enableSeedC) {
            // state scrambling; skipped while stateCodeB keeps its initial value
            if (stateCodeB <= 3785) {
                int current;
                while (true) {
                    current = stateCodeB;
                    int probe = current + 78;
                    if (probe == 24) {
                        break;
                    }
                    if (probe != 195) {
                        continue;
                    }
                    stateCodeB = (current ^ 0x6c5) % 122;
                }
                stateCodeB = (current >> 30 ^ 0xabf) * 36;
            }
        } else {
            genD = 0;
        }
        int flux = genA * 9 + genD;
        int matrix = genA * 5 + (enableSeedD ? genE : 0);

        // each part is chained with the previous one by XOR; the first stays plain
        mask ^= stamp;
        flux ^= mask;
        matrix ^= flux;

        return stamp + "" + mask + "" + flux + "" + matrix;
    }

    public final void stopExecutor() {
        try {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
            }
        } catch (Exception e) {

        }
    }

    public final void ensureExecutor() {
        try {
            if (executor.isShutdown() || executor.isTerminated()) {
                executor = Executors.newFixedThreadPool(2);
            }
        } catch (Exception e) {
        }
    }

    public static void stopExecutor(AppiumManager manager) {
        manager.stopExecutor();
    }

    public static boolean setEnableSeedA(AppiumManager manager, boolean enabled) {
        manager.enableSeedA = enabled;
        return enabled;
    }

    public static int getPortA(AppiumManager manager) {
        return manager.portA;
    }

    public static int getPortB(AppiumManager manager) {
        return manager.portB;
    }

    public static int getPortC(AppiumManager manager) {
        return manager.portC;
    }

    public static boolean setEnableSeedB(AppiumManager manager, boolean enabled) {
        manager.enableSeedB = enabled;
        return enabled;
    }

    public static boolean setEnableSeedC(AppiumManager manager, boolean enabled) {
        manager.enableSeedC = enabled;
        return enabled;
    }

    public static boolean setEnableSeedD(AppiumManager manager, boolean enabled) {
        manager.enableSeedD = enabled;
        return enabled;
    }

    public static boolean runCommand(AppiumManager manager, String command) {
        return manager.execCommandContains(command);
    }

}
