/*
 * Adapts a View click into a call on ClickCallback, passing along the source id fixed at
 * construction so one callback can tell several clicked views apart.
 */
package com.jallenex.mobile.olss.generated.callback;

import android.view.View;

public final class InternalClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;
    public InternalClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
