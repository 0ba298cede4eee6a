/*
 * Glide request options subclass whose static factories each start from a new instance and apply
 * one setting: a decode class, a signature key or a disk cache strategy.
 */
package image.request;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideOptions extends BaseRequestOptions<GlideOptions> {

    @CheckResult
    @NonNull
    public static GlideOptions ofClass(
            @NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofKey(
            @NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    @CheckResult
    @NonNull
    public static GlideOptions ofStrategy(
            @NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @Override
    public boolean equals(Object o) {
        // Equality also requires the other object to be a GlideOptions; hashCode delegates
        // unchanged, which stays consistent because equal objects already pass super.equals.
        return (o instanceof GlideOptions) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
