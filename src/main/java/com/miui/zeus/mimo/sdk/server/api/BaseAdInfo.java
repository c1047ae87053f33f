/*
 * Ad data holding a brand, a video URL and a download start time, with a deep copy made through a
 * Gson round trip.
 */
package com.miui.zeus.mimo.sdk.server.api;

import com.google.gson.Gson;

public class BaseAdInfo {
    private static final Gson GSON = new Gson();

    private String brand;
    private String videoUrl;
    private long downloadStartTime;

    public BaseAdInfo cloneByJson() {
        // Serializing and then parsing gives an independent object, so stamping the copy's start
        // time leaves this one unchanged.
        return GSON.fromJson(GSON.toJson(this), BaseAdInfo.class);
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }
}
