/*
 * Deprecated abstract Glide Target whose setResource accepts any object and does nothing.
 */
package image.request;

import com.bumptech.glide.request.target.Target;

@Deprecated
public abstract class ResourceTarget<ResourceT> implements Target<ResourceT> {

    public void setResource(
            Object resource) {
    }
}
