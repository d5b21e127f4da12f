package com.jallenex.mobile.dataModel.travelDocument;

import java.io.Serializable;

/**
 * An information box of the travel document list (copy details, use the same document, unlock):
 * its text, which may hold a link, and whether it shows a check box.
 */
public class SolleBexRecyclerCopyInfoModel implements Serializable {
	private String content;
	private boolean needCheckBox;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public boolean isNeedCheckBox() {
		return needCheckBox;
	}

	public void setNeedCheckBox(boolean needCheckBox) {
		this.needCheckBox = needCheckBox;
	}
}
