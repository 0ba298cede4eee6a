/*
 * Immutable holder for one native ad's text (title, body, call-to-action) and two images, filled
 * through the nested Builder and read through getters. The constructor is private, so
 * Builder.build() is the only way to create one, and any field never set stays null.
 */
package ads.nativead;

import android.graphics.Bitmap;

public final class NativeAdInfo {
    private final String title;
    private final String body;
    private final String callToAction;

    private final Bitmap icon;
    private final Bitmap mainImage;

    public String getCallToAction() {
        return callToAction;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getBody() {
        return body;
    }

    public Bitmap getMainImage() {
        return mainImage;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Copies the builder's current field references, so later setter calls on the same builder do
     * not change an instance already built, though both keep pointing at the same Bitmap objects.
     */
    private NativeAdInfo(Builder builder) {
        title = builder.title;
        body = builder.body;
        callToAction = builder.callToAction;
        icon = builder.icon;
        mainImage = builder.mainImage;
    }

    public static class Builder {
        private String title;
        private String body;
        private String callToAction;
        private Bitmap icon;
        private Bitmap mainImage;

        /**
         * Each call makes a separate instance from the values set so far.
         */
        public NativeAdInfo build() {
            return new NativeAdInfo(this);
        }

        public Builder setIcon(Bitmap icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCallToAction(String callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setMainImage(Bitmap mainImage) {
            this.mainImage = mainImage;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
