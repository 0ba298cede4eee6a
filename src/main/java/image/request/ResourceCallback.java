/*
 * Callbacks for a request's outcome: readiness with its data source and last-resource flag,
 * failure with a GlideException, plus a lock object.
 */
package image.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.data.DataFetcher;

public interface ResourceCallback {
    void onResourceReady(
            DataFetcher<?> resource, DataSource dataSource, boolean isLastResource);

    void onLoadFailed(
            GlideException e);

    Object getLock();
}
