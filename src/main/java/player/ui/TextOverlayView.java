/*
 * Shows a still asset in place of video. play starts a single load of the ad's asset key through
 * the analytics holder's cache and hands it a ThumbnailRefresh bound to this view. Every other
 * playback control is a no-op. When the spec's backoff strategy has type 2, the constructor adds
 * top and bottom caption labels, and setCaption writes the same text to both.
 */
package player.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import playback.ThumbnailRefresh;
import playback.VideoController;

import admodel.CaptionView;

import caption.SizeSpec;

import backoff.BackoffStrategy;

import adconfig.AdConfig;

import app.background2.AdServices;
import app.analytics2.MultiHolder;

import viewutil.ViewUtils;

public final class TextOverlayView extends AbstractPlayerView {
    public CaptionView bottomLabel;
    public final MultiHolder scheduler;
    public ThumbnailRefresh refreshTask;
    public ImageView thumbnailView;
    public CaptionView topLabel;

    public TextOverlayView(Context context, AdServices config, VideoController session, AdConfig eventBus) {
        super(context, config, session, eventBus);
        this.scheduler = config.analytics;
        BackoffStrategy bo = config.spec.backoff;
        // Type 2 is the only case that builds captions. With no backoff, or any other type, both
        // labels stay null and setCaption changes nothing.
        if (bo != null && bo.type == 2) {
            this.topLabel = new CaptionView(getContext());
            LayoutParams topLabelLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 48 is Gravity.TOP and 17 below is Gravity.CENTER; -16777216 is opaque black,
            // 0xFF000000.
            topLabelLayoutParams.gravity = 48;
            this.topLabel.setLayoutParams(topLabelLayoutParams);
            this.topLabel.setGravity(17);
            this.topLabel.setTextColor(-16777216);
            ViewUtils.applyLayer(topLabel, 1);
            addView(this.topLabel);
            this.bottomLabel = new CaptionView(getContext());
            LayoutParams bottomLabelLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLabelLayoutParams.gravity = Gravity.BOTTOM;
            this.bottomLabel.setLayoutParams(bottomLabelLayoutParams);
            this.bottomLabel.setGravity(Gravity.CENTER);
            this.bottomLabel.setTextColor(-16777216);
            ViewUtils.applyLayer(bottomLabel, 1);
            addView(this.bottomLabel);
        }
    }

    @Override
    public final void play() {
        // refreshTask is never cleared here, so later attaches, which call play again, do not
        // start another load.
        if (this.refreshTask == null) {
            this.refreshTask = new ThumbnailRefresh(this, 2);
            this.scheduler.loadFromCache(this.config.spec.assetKey, refreshTask);
        }
    }

    @Override
    public final void pause() {
    }

    @Override
    public final int getCurrentPositionMs() {
        // There is no playhead for a still asset, so the position is always 0 and isCompleted
        // below always reports false.
        return 0;
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void toggleMute() {
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final void setCaption(SizeSpec captionText) {
        if (this.topLabel != null) {
            this.topLabel.setText(captionText.getText());
        }
        if (this.bottomLabel != null) {
            this.bottomLabel.setText(captionText.getText());
        }
    }
}
