/*
 * Records emulator and device-environment signals as lazy string attributes in the supplied
 * AttributeMap. collectSignals runs checkEmulatorArtifacts and then adds an accessibility flag.
 * Most checks (file existence, system properties, accessibility) run inside the LazyValue's
 * getValue rather than at put time. The package query and the /proc reads run immediately, and
 * only their final test is deferred. System properties are read through reflection on the hidden
 * SystemProperties class.
 */
package com.teltatec.signalssdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class EmulatorDetector {
	private static final String[] qemuPipes     = { "/dev/socket/qemud", "/dev/qemu_pipe" };
	/**
	 * These are bare names with no directory, so new File resolves them against the process's
	 * working directory, not the filesystem root.
	 */
	private static final String[] x86Files      = { "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc" };
	private static final String[] andyFiles     = { "fstab.andy", "ueventd.andy.rc" };
	private static final String[] noxFiles      = { "fstab.nox", "init.nox.rc", "ueventd.nox.rc" };
	private static final String[] genymotionSockets = {
			"/dev/socket/genyd",
			"/dev/socket/baseband_genyd",
	};

	/**
	 * Each name becomes a "property_<name>" key. The check only asks whether the value is
	 * non-empty, not what it contains.
	 */
	private static final String[] qemuProperties = {
			"init.svc.qemud",
			"init.svc.qemu-props",
			"qemu.hw.mainkeys",
			"qemu.sf.fake_camera",
			"qemu.sf.lcd_density",
			"ro.bootloader",
			"ro.bootmode",
			"ro.hardware",
			"ro.kernel.android.qemud",
			"ro.kernel.qemu.gles",
			"ro.kernel.qemu",
			"ro.product.device",
			"ro.product.model",
			"ro.product.name",
			"ro.serialno",
	};

	/**
	 * A package yields a key only if it has a launch intent. Otherwise nothing is written for it.
	 */
	private static final String[] emulatorPackages = {
			"com.google.android.launcher.layouts.genymotion", // Genymotion
			"com.bluestacks", // BlueStacks
			"com.bignox.app", // Nox
	};

	/**
	 * Matched as a plain substring against the first 1024 bytes read from each /proc file.
	 */
	private static final String[] qemuDriverNames = {
			"goldfish"
	};

	private final Context context;
	private final AttributeMap reporter;

	/**
	 * The reporter receives every key written by the check methods, and the context is used for
	 * class loading, package queries and settings.
	 */
	public EmulatorDetector(Context _context, @NonNull AttributeMap reporter) {
		this.context = _context;
		this.reporter = reporter;
	}

	/**
	 * Looks up the static get(String) through the context's class loader and invokes it. The
	 * receiver argument is ignored because the method is static. Any failure is logged and returns
	 * null, which checkQemuProps treats the same as an empty value.
	 */
	public final String readSystemProperty(String propName) {
		try{
			Class<?> systemProps = context.getClassLoader().loadClass("android.os.SystemProperties");

			Method getter = systemProps.getMethod("get", String.class);

			return (String) getter.invoke(systemProps, propName);
		}catch (Exception e){
			Logger2.error(e, "Failed to get property: " + propName);
		}

		return null;
	}

	/**
	 * Each call writes its own key prefix ("file_", "qemuDriver_", "property_", "package_"), so
	 * the order only affects insertion order in the reporter.
	 */
	public final void checkEmulatorArtifacts() {
		checkFiles(genymotionSockets);

		checkFiles(andyFiles);

		checkFiles(noxFiles);

		checkFiles(qemuPipes);

		checkFiles(x86Files);

		checkQemuDrivers();

		checkQemuProps();

		checkPackages();
	}

	/**
	 * Writes one key per path, for example "file_/dev/qemu_pipe". The exists() test runs only when
	 * the value is read, so it reflects the filesystem at that later moment.
	 */
	public final void checkFiles(final String[] targets) {
		try{
			for (String pipe : targets) {
				final File qemu_socket = new File(pipe);
				reporter.put("file_" + pipe,
						   new AttributeMap.LazyValue<String>() {
							   @Override
							   public String getValue() {
								   if (qemu_socket.exists()) {
									   return "exists";
								   }

								   return "noneExists";
							   }
						   }
				);
			}
		}catch (Exception e){
			Logger2.error(e, "Failed to check files");
		}
	}

	/**
	 * The launch-intent lookup and queryIntentActivities run now. Only the emptiness test on the
	 * captured list is deferred to getValue.
	 */
	public final void checkPackages() {
		PackageManager mPmInstance = context.getPackageManager();

		for (final String pkg : emulatorPackages) {

			Intent mAppIntent = mPmInstance.getLaunchIntentForPackage(pkg);

			if (null != mAppIntent) {
				final java.util.List activities = mPmInstance.queryIntentActivities(mAppIntent, 0x00010000);
				reporter.put("package_"+pkg,
						   new AttributeMap.LazyValue<String>() {
							   @Override
							   public String getValue() {
								   if (!activities.isEmpty()) {
									   return "exists";
								   }
								   return "noneExists";
							   }
						   }
				);
			}
		}
	}

	/**
	 * Runs only when the reporter enables "QEmuDrivers". A file that is missing or unreadable is
	 * skipped and contributes no data.
	 */
	public final void checkQemuDrivers() {
		if (reporter.isEnabled("QEmuDrivers")) {
			// Look for /proc files

			File[] drivers = new File[]{new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};

			final StringBuilder allDriverData = new StringBuilder();

			for (final File file : drivers) {

				if (file.exists() && file.canRead()) {

					// Bytes not filled by the read stay zero and become NUL characters in
					// driverData. Content past 1024 bytes is never searched.
					byte[] data = new byte[1024];

					InputStream inStream = null;

					try {

						inStream = new FileInputStream(file);

						// A single read may return fewer bytes than the file holds. The count is
						// not checked, and a failed read still appends the zero-filled buffer.
						inStream.read(data);

					} catch (Exception e) {

						e.printStackTrace();

					} finally {

						if (inStream != null) {

							try {
								inStream.close();
							} catch (IOException e) {
								Logger2.error(e, "Failed to check QEmu Drivers");
							}

						}

					}

					// The file is read now, but the substring search is deferred to the lazy
					// value. Both files write the same key, "qemuDriver_goldfish", so the value searches
					// the data of every file read.
					final String driverData = new String(data);
					allDriverData.append(driverData);

					for (final String knownQemuDriver : qemuDriverNames) {

						reporter.put("qemuDriver_" + knownQemuDriver,
								   new AttributeMap.LazyValue<String>() {
									   @Override
									   public String getValue() {
										   if (allDriverData.toString().contains(knownQemuDriver)) {
											   return "exists";
										   }

										   return "noneExists";
									   }
								   }
						);
					}

				}

			}

		}
	}

	/**
	 * The reflective lookup for each name is deferred until its value is read. The try only guards
	 * the put itself.
	 */
	public final void checkQemuProps() {
		for (final String pipe : qemuProperties) {
			try{
				reporter.put("property_"+pipe, new AttributeMap.LazyValue<String>() {
					@Override
					public String getValue() {
						// Any non-null, non-empty result from the reflective lookup counts as "exists".
						String value = readSystemProperty(pipe);
						if (value != null && !value.isEmpty()) {
							return "exists";
						}

						return "noneExists";
					}
				});
			}catch (Exception e){
				Logger2.error(e,"checkQEmuProps failed");
			}
		}
	}

	/**
	 * Entry point that writes all artifact keys, then "isAccessibilityEnabled" as a lazily
	 * evaluated Boolean.
	 */
	public void collectSignals() {
		checkEmulatorArtifacts();

		reporter.put("isAccessibilityEnabled",
				   new AttributeMap.LazyValue<Boolean>() {
					   @Override
					   public Boolean getValue() {
						   return isAccessibilityEnabled(context);
					   }
				   }
		);
	}

	/**
	 * Returns true only when accessibility_enabled equals 1 and enabled_accessibility_services
	 * contains a colon. For example, "a/.S" gives false, while "a/.S:b/.T" gives true. A missing
	 * setting or any exception gives false.
	 */
	public static boolean hasAccessibilityServices(Context context){
		int accessibilityEnabled = 0;

		try {
			accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
		} catch (Settings.SettingNotFoundException e) {
			return false;
		}

		if(accessibilityEnabled != 1) {
			return false;
		}

		try{
			String settingValue = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
			if (settingValue == null){
				return false;
			}

			return settingValue.contains(":");
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * Delegates directly to hasAccessibilityServices with no extra logic.
	 */
	public static boolean isAccessibilityEnabled(Context _context){
		return hasAccessibilityServices(_context);
	}
}
