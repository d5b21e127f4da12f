package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tracks image painters used by Jetpack Compose and emits their encoded image through callbacks.
 * Results for vector painters are cached by the painter hash.
 */
@SuppressLint({"UnsafeOptInUsageError"})
public final class ImagePainterTracker {
  private final VectorPainterRenderer renderer;
  private final BoundedLinkedMap cache;
  private final HashMap<Integer, List<EventCallback<String>>> pendingCallbacks;

  public ImagePainterTracker(VectorPainterRenderer renderer) {
    this.cache = new BoundedLinkedMap<>();
    this.pendingCallbacks = new HashMap<>();
    this.renderer = renderer;
  }

  // Records content scale flags first, then resolves the painter to a source path or an encoded
  // image passed to the callback; unsupported painters return without calling back.
  public void loadImage(ModifierContext mc, LayoutNode node, Modifier modifier, ImageLoader imageLoader, EventCallback<String> callback) {
    Object contentScale = ReflectionUtils.getFieldValue(modifier, "contentScale");
    if (contentScale != null) {
      String scaleStr = contentScale.toString();
      if (scaleStr.contains("Fit")) {
        mc.fitContent = true;
      } else if (scaleStr.contains("Crop")) {
        mc.cropContent = true;
      }
    }

    if (ReflectionUtils.getFieldValue(modifier, "painter") != null) {
      Object painterObj = ReflectionUtils.getFieldValue(modifier, "painter");
      if (painterObj == null) {
        return;
      }

      String painterClassName = painterObj.getClass().getName();
      mc.imagePainter = painterClassName.contains("coil") || painterObj instanceof VectorPainter || painterClassName.contains("BitmapPainter");
      if (!mc.imagePainter) {
        return;
      }

      if (painterObj instanceof VectorPainter) {
        VectorPainter vectorPainter = (VectorPainter) painterObj;
        Density density = node.getDensity();
        LayoutDirection layoutDirection = node.getLayoutDirection();

        // the bitmap is rendered lazily, only when the loader needs it
        Callable<Bitmap> bitmapEntry = () -> renderVector(density, layoutDirection, vectorPainter);
        int painterHash = renderer.computeHash(vectorPainter);

        // when the hashing returns 0, it means we can't hash it and will send it directly
        if (painterHash == 0) {
          imageLoader.encodeAsync(bitmapEntry, (Describable) mc.describable, callback);
          return;
        }

        // A cached non-empty result answers immediately without rendering again.
        String existingJson = (String) cache.get(painterHash);
        if (existingJson != null) {
          callback.onEvent(existingJson);
          return;
        }

        // Requests for the same hash while a render is pending are queued, so only the first
        // starts an encode and all share its result.
        List<EventCallback<String>> cs = pendingCallbacks.get(painterHash);
        boolean isFirst = (cs == null);
        if (isFirst) { // first request
          cs = new ArrayList<>();
          pendingCallbacks.put(painterHash, cs);
        }
        cs.add(callback);

        // first request, wait for renderer
        if (isFirst) {
          List<EventCallback<String>> cs1 = cs;
          imageLoader.encodeAsync(bitmapEntry, (Describable) mc.describable, json -> cacheResult(painterHash, cs1, json));
        }
      } else if (painterClassName.contains("coil")) {
        String networkPath = PainterDescriber.getInstance().getPainterSource(painterObj);
        if (!StringUtils.isNullOrEmpty(networkPath)) {
          mc.setSource(networkPath);
        } else {
          // If the image is still loading, we'll retry with an assumed delay.
          ImageState state = resolveState(painterObj);

          if (ImageState.isLoading(state)) {
            // A loading coil image is retried after 1 s, allowing two tries in total.
            Dispatcher.postDelayed(() -> retryLoad(mc, callback, 2), 1000);
            return;
          }

          if (ImageState.getBitmap2(state) != null) {
            imageLoader.encode(ImageState.getBitmap2(state), (Describable) mc.describable, callback);
            return;
          }
        }
      } else if (painterClassName.contains("BitmapPainter")) {
        Object bitmap = ReflectionUtils.getFieldValue(painterObj, "image", "bitmap");
        if (bitmap instanceof Bitmap) {
          imageLoader.encode((Bitmap) bitmap, (Describable) mc.describable, callback);
          return;
        }
      }
    } else if (modifier.getClass().getSimpleName().equals("ContentPainterElement")) {
      mc.imagePainter = true;

      String networkPath = PainterDescriber.getInstance().getElementSource(modifier);
      if (!StringUtils.isNullOrEmpty(networkPath)) {
        mc.setSource(networkPath);
      }
    }
  }

  private static ImageState resolveState(@NonNull Object painterObj) {
    Object stateObject = ReflectionUtils.getFieldValue(painterObj, "state$delegate");
    Object stateValue = null;
    if (stateObject != null) {
      stateValue = (stateObject instanceof SnapshotMutableState) ? ((SnapshotMutableState) stateObject).getValue() : null;
    }
    if (stateValue != null) {
      // when the state value class name has Loading in it, it means that the actual image bitmap isn't yet retrieved in the result attribute
      if (stateValue.getClass().getName().contains("Loading")) {
        // retry the image setup from callback
        return new ImageState(null, true);
      }

      Object result = ReflectionUtils.getFieldValue(stateValue, "result");
      Object drawableObj = ReflectionUtils.getFieldValue(result, "drawable");
      if (drawableObj instanceof BitmapDrawable) {
        BitmapDrawable drawableObject = (BitmapDrawable) drawableObj;
        return new ImageState(drawableObject.getBitmap(), false);
      }
    }
    return new ImageState(null, false);
  }

  // Caches a non-empty result and passes it to all pending callbacks of this painter hash.
  private void cacheResult(int painterHash, List cs, String json) {
    if (json != null && !json.isEmpty()) {
      cache.put(painterHash, json);
    }

    // notify callbacks
    for (int i = 0, n = cs.size(); i < n; i++) {
      EventCallback<String> callback = (EventCallback<String>) cs.get(i);
      callback.onEvent(json);
    }
    // Removed after notifying so the next request for this hash starts fresh if nothing was
    // cached.
    pendingCallbacks.remove(painterHash);
  }

  // Renders the vector painter to a bitmap
  private Bitmap renderVector(Density density, LayoutDirection layoutDirection, VectorPainter vectorPainter) throws Exception {
    return VectorPainterRenderer.renderToBitmap(density, layoutDirection, vectorPainter);
  }

  /** Retries loading the coil image after a delay, up to the given number of tries. */
  private void retryLoad(ModifierContext mc, EventCallback<String> callback, int iterate) {
    LayoutNode node = mc.nodeRef.get();
    Modifier modifier = mc.getModifier();
    if (node == null || modifier == null) {
      return;
    }
    // State is read from the painter held by the current modifier.
    Object painterObj = ReflectionUtils.getFieldValue(modifier, "painter");
    if (painterObj == null) {
      return;
    }
    ImageState state = resolveState(painterObj);
    if (ImageState.isLoading(state)) {
      // Stops once the remaining tries are used up; an image still loading after that is never
      // delivered.
      if (iterate - 1 > 0) {
        Dispatcher.postDelayed(() -> retryLoad(mc, callback, iterate - 1), 1000);
      }
    } else if (ImageState.getBitmap2(state) != null) {
      new ImageLoader(PainterDescriber.getInstance(), null).encode(ImageState.getBitmap2(state), (Describable) mc.describable, json ->notifyResult(callback, node, json));
    }
  }

  // If the encoded json isn't empty, notify the callback and set it as the node's src.
  private static void notifyResult(EventCallback<String> callback, LayoutNode node, String json) {
    if (!StringUtils.isNullOrEmpty(json)) {
      callback.onEvent(json);
      // The encoded image is also written as the src of the node's first child path and marked
      // changed, since the original request has already returned.
      String cssPath = ElementTracker.getNodePath(node.hashCode()) + " 0";
      ElementTracker.setAttribute(cssPath, "src", json);
      ElementTracker.markChanged(cssPath);
    }
  }


  // Maintaining the state of the bitmap and its loading state
  public final static class ImageState {
    private final Bitmap bitmap;
    private final boolean loading;

    private ImageState(Bitmap bitmap, boolean loading) {
      this.bitmap = bitmap;
      this.loading = loading;
    }

    public static boolean isLoading(ImageState state) {
      return state.loading;
    }

    public static Bitmap getBitmap2(ImageState state) {
      return state.bitmap;
    }
  }
}
