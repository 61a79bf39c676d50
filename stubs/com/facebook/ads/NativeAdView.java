// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// holds the template types of a native ad view.
package com.facebook.ads;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
