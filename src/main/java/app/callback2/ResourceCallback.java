/*
 * Callback contract for a Glide load: it receives either the ready resource, with its data source
 * and alternate-cache-key flag, or the load failure, and it supplies a lock object.
 */
package app.callback2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback {
    void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isLoadedFromAlternateCacheKey);
    void onLoadFailed(GlideException e);
    Object getLock();
}
