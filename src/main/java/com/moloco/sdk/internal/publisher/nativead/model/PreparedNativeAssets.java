/*
 * Holds a native ad's assets after preparation, with each kind in its own LinkedHashMap keyed by
 * Integer asset id, plus a list of assets that failed. getData and getImageUri box the index, look
 * it up in one map, and unwrap a single field. equals, hashCode and toString all cover the same
 * five collections.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import app.task.a0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import wr.r_2;

public final class PreparedNativeAssets {
    public final LinkedHashMap images;
    public final LinkedHashMap data;
    public final LinkedHashMap titles;
    public final LinkedHashMap videos;
    public final ArrayList failedAssets;

    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos, ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        r_2.f(new a0_2(this, 8));
    }

    /**
     * Returns null both when the key is absent and when null is stored under it, rather than
     * throwing; for example, getData(2) with no key 2 gives null.
     */
    public final String getData(int index) {
        PreparedDataAsset dataAsset = (PreparedDataAsset) this.data.get(Integer.valueOf(index));
        if (dataAsset != null) {
            return dataAsset.value;
        }
        return null;
    }

    /**
     * Values in the images map are read as RateLimited and only their uri is returned, so an id
     * with no entry yields a null Uri.
     */
    public final Uri getImageUri(int index) {
        RateLimited rateLimited = (RateLimited) this.images.get(Integer.valueOf(index));
        if (rateLimited != null) {
            return rateLimited.uri;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedNativeAssets)) {
            return false;
        }
        PreparedNativeAssets preparedNativeAssets = (PreparedNativeAssets) obj;
        return this.data.equals(preparedNativeAssets.data) && this.images.equals(preparedNativeAssets.images) && this.titles.equals(preparedNativeAssets.titles) && this.videos.equals(preparedNativeAssets.videos) && this.failedAssets.equals(preparedNativeAssets.failedAssets);
    }

    @Override
    public final int hashCode() {
        // Combines the five hashes in the order equals compares them, multiplying the running
        // total by 31 before each addition, so equal instances hash equally.
        return this.failedAssets.hashCode() + ((this.videos.hashCode() + ((this.titles.hashCode() + ((this.images.hashCode() + (this.data.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PreparedNativeAssets(data=" + this.data + ", images=" + this.images + ", titles=" + this.titles + ", videos=" + this.videos + ", failedAssets=" + this.failedAssets + ')';
    }
}
