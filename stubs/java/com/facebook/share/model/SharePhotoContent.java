/*
 * Stands for the Facebook SDK's SharePhotoContent: the pictures of one share.
 */
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos) {
        this.photos = photos;
    }

    public static class Builder {
        private final List<SharePhoto> photos = new ArrayList<SharePhoto>();

        public Builder addPhoto(SharePhoto photo) {
            photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            // The content shares the builder's list, so later addPhoto calls change it, unlike the
            // Facebook SDK, whose content keeps its own unmodifiable copy.
            return new SharePhotoContent(photos);
        }
    }
}
