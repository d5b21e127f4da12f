/*
 * Bundles a data source, a SurfaceTexture and its texture id, and defers creating the Surface.
 * lazyHandle runs SurfaceInitializer with this object only on first access, then reuses that
 * value.
 */
package camera;

import android.graphics.SurfaceTexture;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SurfaceTextureSource implements CameraConfiguration {
    public final com.belritra.datacapture.core.internal.sdk.data.b_2 dataSource;
    public final Lazy<android.view.Surface> lazyHandle;
    public final SurfaceTexture surfaceTexture;
    public final int textureId;

    public SurfaceTextureSource(com.belritra.datacapture.core.internal.sdk.data.b_2 dataSource, SurfaceTexture surfaceTexture, int textureId) {
        dataSource.getClass();
        surfaceTexture.getClass();
        this.dataSource = dataSource;
        this.surfaceTexture = surfaceTexture;
        this.textureId = textureId;
        // Created last, after every field is set, because the initializer receives this object.
        this.lazyHandle = LazyKt.lazy(new SurfaceInitializer(this));
    }
}
