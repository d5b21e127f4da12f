package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.QMMaskingMap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Keeps the masking maps added by the app and applies their view, text, screen and network rules.
 */
public final class MaskingRegistry {

	private final SdkContext core;

	/**
	 * Lock -- synchronize access to maskingMaps.
	 */
	private Object lock = new Object();

	// Masking maps added so far, at most one per type
	private final Set<QMMaskingMap> maskingMaps = new HashSet<>();

	public MaskingRegistry(SdkContext core) {
		this.core = core;
	}


	/**
	 * Helper function used to apply a masking map's view, text and screen rules
	 */
	private void applyMaskingRule(QMMaskingMap maskingMap) {
		QMMaskingMap.Type type = maskingMap.getType();
		try {
			switch (type) {
				case ViewClass:
					// A view class rule has no id, and a view id rule below has no class.
					for (String viewClass : maskingMap.getExactMatchList()) {
						core.getViewMaskingRules().addViewRule(null, viewClass);
					}
					break;
				case ViewId:
					for (String viewId : maskingMap.getExactMatchList()) {
						core.getViewMaskingRules().addViewRule(viewId, null);
					}
					break;
				case Inputs:
					// Inputs, Images and MaskEverythingMode set global flags and are never turned
					// off here.
					EventRecord.maskInputs = true;
					break;
				case Images:
					EventRecord.maskImages = true;
					break;
				case Text:
					for (String textRegex : maskingMap.getRegexList()) {
						JSONObject regex = new JSONObject().put("regex", textRegex);
						core.getViewMaskingRules().addTextRule(regex);
					}
					break;
				case MaskEverythingMode:
					EventRecord.maskEverything = true;
					break;
				case Activity:
				case Fragment:
					for (String regex : maskingMap.getRegexList()) {
						core.getSelectorRules().addScreenRegex(regex);
					}
					break;
				default:
					break;
			}
		} catch (Throwable ignore) {
		}
	}

	/**
	 * Helper function used to apply a masking map's network rules
	 */
	private void applyNetworkMaskingRule(QMMaskingMap maskingMap) {
		QMMaskingMap.Type type = maskingMap.getType();
		try {
			NetworkRecorder networkRecorder = core.getNetworkRecorder();
			List<String> regex = maskingMap.getRegexList();
			switch (type) {
				case ApiUrl:
					networkRecorder.maskApiUrls(regex);
					break;
				case Headers:
					for (String r : regex) {
						networkRecorder.maskHeader(r);
					}
					break;
				case Bodies:
					for (String r : regex) {
						// An empty first argument is passed for every body regex.
						networkRecorder.maskBody("", r);
					}
					break;
				default:
					break;
			}
		} catch (Throwable ignore) {
		}
	}

	/**
	 * Add a masking map and apply its rules if capture is initialized.
	 */
	public final void addMaskingMap(QMMaskingMap maskingMap) {
		// Holds lock so the duplicate-type check and the add cannot interleave with another add or
		// a reapply.
		synchronized (lock) {
			QMMaskingMap.Type type = maskingMap.getType();

			// Checks if there is already a masking map of that specific type,
			// if so, no need to overwrite them.
			boolean replace = true;
			// The first map of a type is kept; later maps of the same type are not stored.
			for (QMMaskingMap it : maskingMaps) {
				if (it.getType().equals(type)) {
					replace = false;
					break;
				}
			}

			// Keep it so it can be reapplied later
			if (replace) {
				maskingMaps.add(maskingMap);
			}

			// Apply right away if capture is initialized.
			if (core.isInitialized()) {
				// Even a map that was not stored is applied now, so its rules take effect for the
				// current session but are not reapplied later.
				applyMaskingRule(maskingMap);
				applyNetworkMaskingRule(maskingMap);
			}
		}
	}

	/**
	 * Reapplies the view, text and screen rules of all stored masking maps
	 */
	public final void enableMasking() {
		applyMaskingRules(true);
	}

	/**
	 * Function to apply all stored masking maps, either their client or their network rules
	 */
	private void applyMaskingRules(boolean isClientRules) {
		// Runs under lock so a concurrent addMaskingMap cannot change the set during iteration.
		synchronized (lock) {
			for (QMMaskingMap maskingMap : maskingMaps) {
				if (isClientRules) {
					applyMaskingRule(maskingMap);
				} else {
					applyNetworkMaskingRule(maskingMap);
				}
			}
		}
	}

	/**
	 * Reapplies the network rules of all stored masking maps
	 */
	public final void disableMasking() {
		// Despite its name, this applies the network rules of the stored maps and does not remove
		// any rule.
		applyMaskingRules(false);
	}

}
