/*
 * Wraps a list of entries that each hold one BCBP string; getters are the only way to read either
 * level.
 */
package com.obvonia.ssbd.common.model;

import java.util.List;

public class BcbpList {
	private List<BcbpEntry> BCBPList;

	public List<BcbpEntry> getBcbpList() {
		return BCBPList;
	}

	public class BcbpEntry {
		private String BCBP;

		public String getBcbp() {
			return BCBP;
		}
	}
}
