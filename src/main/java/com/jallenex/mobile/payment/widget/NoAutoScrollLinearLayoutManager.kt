package com.jallenex.mobile.payment.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// LinearLayoutManager that does not scroll to a child which is already visible in the parent
class NoAutoScrollLinearLayoutManager : LinearLayoutManager {
        /**
         * Reused buffers avoid allocating on every focus change.
         */
        private val parentRect = Rect()
        private val childRect = Rect()

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
        )

        /**
         * Hit rects are in parent coordinates, so this checks whether any part of the child
         * overlaps the RecyclerView. Returning false means no scroll happens. A child that is only
         * partly visible is also left where it is.
         */
        override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
            // disable this function if the focus view is already visible
            parent.getHitRect(parentRect)
            child.getHitRect(childRect)
            return if(Rect.intersects(parentRect, childRect)) {
                false
            } else {
                super.requestChildRectangleOnScreen(parent, child, rect, immediate)
            }
        }

        /**
         * This is the overload RecyclerView calls during focus handling; it uses the same overlap
         * rule.
         */
        override fun requestChildRectangleOnScreen(
            parent: RecyclerView,
            child: View,
            rect: Rect,
            immediate: Boolean,
            focusedChildVisible: Boolean
        ): Boolean {
            // disable this function if the focus view is already visible
            parent.getHitRect(parentRect)
            child.getHitRect(childRect)
            return if(Rect.intersects(parentRect, childRect)) {
                false
            } else {
                super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
            }
        }
}
