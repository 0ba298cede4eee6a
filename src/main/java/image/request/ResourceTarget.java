package image.request;

@Deprecated
public abstract class ResourceTarget<ResourceT> implements Target<ResourceT> {

    /**
     * Accepts any resource and does nothing; a subclass may override it.
     */
    public void setResource(
            Object resource) {
    }
}
