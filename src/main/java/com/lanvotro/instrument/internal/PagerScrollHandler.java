/*
 * Tracks Compose pager scrolling. prepare reads the pager's scrollPosition by reflection and
 * passes it, with the delegate field behind scrollOffset or else currentPage, plus this handler,
 * to ModifierStyleMapper.wrapStateField. If neither field exists, nothing is wrapped.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerState;

import java.lang.reflect.Field;

@SuppressLint("UnsafeOptInUsageError")
final class PagerScrollHandler extends AggregatingEventHandler {

    private boolean usesCurrentPage;
    private int pageOffset;

    public PagerScrollHandler(@NonNull Aggregator session, @NonNull ComposeContext context) {
        super(session, context);
    }

    @Override
    public final boolean shouldRepeat() {
        return true;
    }

    @Override
    public final boolean isBatched() {
        return false;
    }

    @Override
    public final int measure(Object measure) {
        // An offset is returned as is, while a page index is scaled by page size plus spacing.
        // Index 3 with size 1080 and spacing 16 gives 3288; non-Integer values give 0.
        if (measure instanceof Integer) {
            final int index = (int) measure;
            return usesCurrentPage ? index * pageOffset : index;
        }
        return 0;

    }

    @Override
    public final void prepare() {
        PagerState pager = (PagerState) getSession().getState();
        Object scrollPos = ReflectionUtils.getFieldValue(pager, PagerState.class, new String[]{"scrollPosition"});
        if (pager != null && scrollPos instanceof PagerScrollPosition) {
            PagerScrollPosition scrollPosition = (PagerScrollPosition) scrollPos;
            Field delegate = null;
            try {
                delegate = PagerScrollPosition.class.getDeclaredField("scrollOffset$delegate");
            } catch (Throwable e) {
            }
            if (delegate == null) {
                try {
                    // fall back to the current page delegate
                    delegate = PagerScrollPosition.class.getDeclaredField("currentPage$delegate");
                    usesCurrentPage = true;
                    // Read once here, so later size or spacing changes do not reach measure.
                    pageOffset = pager.getPageSize$foundation_release() + pager.getPageSpacing$foundation_release();
                } catch (Throwable e) {
                }
            }
            if (delegate != null) {
                ModifierStyleMapper.wrapStateField(scrollPosition, delegate, this);
            }
        }
    }

}
