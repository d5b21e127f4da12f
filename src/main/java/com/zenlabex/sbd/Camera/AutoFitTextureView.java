/*
 * Measures a TextureView to the largest size of a stored aspect ratio that fits the space it is
 * offered. setAspectRatio stores the ratio and requests layout, and onMeasure applies it on the
 * next pass. While either ratio part is 0, the view takes the full offered size.
 */
package com.zenlabex.sbd.Camera;

import app.security.ThrowHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {
   private int mRatioWidth;
   private int mRatioHeight;

   public AutoFitTextureView(final Context context) {
      this(context, (AttributeSet)null);
   }

   public AutoFitTextureView(final Context context, final AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
      super(context, attrs, defStyle);
      this.mRatioWidth = 0;
      this.mRatioHeight = 0;
   }

   /**
    * Negative sizes go to ThrowHelper.fail and are not stored; a zero in either part turns the
    * ratio off.
    */
   public void setAspectRatio(final int width, final int height) {
      if (width >= 0 && height >= 0) {
         this.mRatioWidth = width;
         this.mRatioHeight = height;
         this.requestLayout();
      } else {
         ThrowHelper.fail("Size cannot be negative.");
      }
   }

   @Override
   public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      final int width = View.MeasureSpec.getSize(widthMeasureSpec);
      final int height = View.MeasureSpec.getSize(heightMeasureSpec);
      if (this.mRatioWidth != 0 && this.mRatioHeight != 0) {
         // If the width is narrower than the ratio allows, the height is derived from the width; e.g.
         // width 1080 at ratio 4:3 gives height 810.
         if (width < height * this.mRatioWidth / this.mRatioHeight) {
            this.setMeasuredDimension(width, width * this.mRatioHeight / this.mRatioWidth);
         } else {
            // The height limits here: 1440x900 offered at 4:3 gives 900*4/3 = 1200, which is not
            // below 1440, so the view measures 1200x900.
            this.setMeasuredDimension(height * this.mRatioWidth / this.mRatioHeight, height);
         }
      } else {
         this.setMeasuredDimension(width, height);
      }
   }
}
