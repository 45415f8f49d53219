/*
 * Plays a video ad. The constructor wires a rendering session (e_2) to this view, its overlay, a
 * TextureView, a hidden image view and a hidden loading overlay. It then builds a PlaybackSource
 * for either the remote URL or a cached local file and wraps it in the ReminderScheduler that
 * every later command goes through. play, pause, reset and sound changes are posted to that
 * scheduler's handler, so they run later, in posting order, not inside the calling method.
 * setCaption doubles as the progress tick: in state 3 it checks tracking thresholds and publishes
 * the position, then updates the optional labels.
 */
package player.ui;

import app.holder.Slot;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import player.five.c_2;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.ca_2;
import com.fenbevik.minimal.calendar.R;
import player.five.e_2;

import playback.VideoController;

import controls.PlayerControls;

import admodel.AdSpec;
import admodel.CaptionView;
import admodel.ImageAsset;

import caption.SizeSpec;

import player.five.BackoffStrategy;

import adconfig.AdConfig;

import app.background2.AdServices;
import player.five.MultiHolder;
import player.five.CacheSyncHolder;
import player.five.ReminderScheduler;

import player.five.VisibilityState;
import player.five.OverlayContainer;

import assetstore.AssetHandle;
import assetstore.AdImageView;
import assetstore.WebAssets;

import util.concurrent.ViewFinder;

import playerops.SourceOptions;
import playerops.PlayerCommand;

import playbacksource.PlaybackSource;

import mediaitem.DataSourceHolder;
import mediaitem.DefaultLoader;
import mediaitem.DrmConfig;
import mediaitem.MediaDescriptor;
import androidx.media3.common.MediaMetadata;
import mediaitem.RequestItem;
import mediaitem.TrackConfig;

import storage.AppHolder;

import tracking.TrackedEntry;
import tracking.TrackingListener;
import trackingevents.TrackingEvent;

import viewutil.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Video ad view that drives playback through a {@link ReminderScheduler}.
 * Pauses or resumes as the caption flag and mute toggle change, fires tracking
 * callbacks as the playhead passes each {@link TrackingEvent} threshold,
 * and forwards other commands to the controller.
 */
public final class VideoPlayerView extends AbstractPlayerView implements PlayerControls {
    public final ReminderScheduler controller;
    /**
     * Flipped only by toggleMute and cleared by reset. setCaption reads it to decide whether the
     * autoMute flag acts.
     */
    public boolean isMuted = false;
    /**
     * Starts true, so a call to setSoundEnabled(true) before any false call posts nothing.
     */
    public boolean listenerAttached = true;
    public final Object lock = new Object();
    /**
     * Starts at 2, which reset treats as nothing to undo. isCompleted reports true only for 5.
     */
    public int state = 2;
    // Captions
    public CaptionView topLabel;
    public CaptionView bottomLabel;

    public VideoPlayerView(Context context, AdServices config, VideoController session, AdConfig eventBus) {
        super(context, config, session, eventBus);
        ReminderScheduler scheduler;
        System.identityHashCode(this);
        OverlayContainer overlay = this.overlayLayout;
        WebAssets assets = config.webAssets;
        AdSpec spec = config.spec;
        ImageAsset videoAsset = spec.assetKey;
        AssetHandle retrXface = assets.assets.get(videoAsset);
        TextureView textureView = new TextureView(context);
        MultiHolder holderAnalytics = config.analytics;
        ImageAsset assetKey = spec.thumbnailKey;
        e_2 torSession = new e_2();
        System.identityHashCode(torSession);
        torSession.a = this;
        torSession.b = overlay;
        torSession.c = textureView;
        torSession.g = eventBus;
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        torSession.d = mainThreadHandler;
        ImageView imageView = new ImageView(context);
        torSession.f = imageView;
        imageView.setVisibility(View.GONE);
        LoadingOverlay loadingView = new LoadingOverlay(context);
        loadingView.setBackgroundColor(Color.BLACK);
        loadingView.setAlpha(0.3F);
        ImageView imageView2 = new ImageView(context);
        // The loading icon is decoded once and shared between instances
        Bitmap loadingBitmap;
        // Holding iconLock means two views built at the same time cannot both see null and decode
        // twice.
        synchronized (LoadingOverlay.iconLock) {
            if (LoadingOverlay.cachedIcon == null) {
                LoadingOverlay.cachedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.com_five_corp_loading_icon);
            }
            loadingBitmap = LoadingOverlay.cachedIcon;
        }
        imageView2.setImageBitmap(loadingBitmap);
        // Spins endlessly at 360 degrees per 2000 ms, which is 180 degrees per second. It runs
        // while the icon is attached to a window, even while the overlay is GONE.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(imageView2, View.ROTATION, 0.0f, 360.0f);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setInterpolator(new LinearInterpolator());
        rotationAnim.setDuration(2000);
        imageView2.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                rotationAnim.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                rotationAnim.cancel();
            }
        });
        // The 105 by 105 icon sits centered inside the overlay, which is dimmed to black at 30
        // percent alpha.
        loadingView.addView(imageView2, new FrameLayout.LayoutParams(105, 105, Gravity.CENTER));
        torSession.e = loadingView;
        loadingView.setVisibility(View.GONE);
        // When the spec has a thumbnail key, its image view is posted first. The texture, image
        // view and loading overlay follow, each as its own runnable on the main looper, so they
        // reach the session in that order after the constructor returns.
        if (assetKey != null) {
            AdImageView assetView = holderAnalytics.loadImage(context, assetKey);
            mainThreadHandler.post(new ViewFinder(torSession, assetView, false, 28));
        }

        mainThreadHandler.post(new ViewFinder(torSession, textureView, false, 28));
        mainThreadHandler.post(new ViewFinder(torSession, imageView, false, 28));
        mainThreadHandler.post(new ViewFinder(torSession, loadingView, false, 28));
        // Mode ordinal 1 streams videoAsset.url directly. Ordinal 2 plays the cached file named by
        // the holder's primary value inside the AppHolder base directory. Any other ordinal
        // throws, so construction fails.
        int modeIndex = config.mode.ordinal();
        if (modeIndex != 1) {
            if (modeIndex != 2) {
                throw new RuntimeException("Unreachable only for compiler.");
            }
            AppHolder appHolder = (AppHolder) retrXface.holder.secondary;
            String fileName = (String) retrXface.holder.primary;
            // For a base directory /cache and file name ad.mp4, this yields /cache/ad.mp4.
            String filePath = new File((File) appHolder.baseDir, fileName).getAbsolutePath();
            MediaDescriptor mediaDescriptor = buildMediaDescriptor(filePath);
            PlaybackSource mediaSessionController = new PlaybackSource(context, textureView, torSession, mediaDescriptor, spec.resultWrapper);
            scheduler = new ReminderScheduler(mediaSessionController, this);
        } else {
            MediaDescriptor urlDescriptor = buildMediaDescriptor(videoAsset.url);
            PlaybackSource cMediaSessionController = new PlaybackSource(context, textureView, torSession, urlDescriptor, spec.resultWrapper);
            scheduler = new ReminderScheduler(cMediaSessionController, this);
        }

        this.controller = scheduler;
        // Set to 2 after the scheduler exists, so a reset right after construction returns without
        // posting.
        this.state = 2;
        BackoffStrategy bo = config.spec.backoff;
        // The caption setup matches the still-image view. Labels exist only for backoff type 2,
        // pinned top (48 is Gravity.TOP) and bottom, with centered opaque black text.
        if (bo != null && bo.type == 2) {
            this.topLabel = new CaptionView(getContext());
            LayoutParams topLabelLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topLabelLayoutParams.gravity = 48;
            this.topLabel.setLayoutParams(topLabelLayoutParams);
            this.topLabel.setGravity(Gravity.CENTER);
            this.topLabel.setTextColor(-16777216);
            ViewUtils.applyLayer(this.topLabel, 1);
            addView(this.topLabel);
            this.bottomLabel = new CaptionView(getContext());
            LayoutParams bottomLabelLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLabelLayoutParams.gravity = Gravity.BOTTOM;
            this.bottomLabel.setLayoutParams(bottomLabelLayoutParams);
            this.bottomLabel.setGravity(Gravity.CENTER);
            this.bottomLabel.setTextColor(-16777216);
            ViewUtils.applyLayer(this.bottomLabel, 1);
            addView(this.bottomLabel);
        }
    }

    private static MediaDescriptor buildMediaDescriptor(String path) {
        // A null path gives a null request item instead of failing, so the descriptor still
        // builds. Its other parts are fixed defaults.
        Uri uri = path != null ? Uri.parse(path) : null;
        RequestItem requestItem = uri != null
                ? new RequestItem(uri, null, null, Collections.EMPTY_LIST, null, Slot.EMPTY, -9223372036854775807L)
                : null;
        return new MediaDescriptor(
                "",
                new DataSourceHolder(new SourceOptions()),
                requestItem,
                new DrmConfig(new TrackConfig()),
                MediaMetadata.EMPTY,
                DefaultLoader.DEFAULT
        );
    }

    @Override
    public final void pause() {
        ((Handler) controller.handler).post(new PlayerCommand(0, controller));
    }

    @Override
    public final void play() {
        ((Handler) controller.handler).post(new PlayerCommand(3, controller));
    }

    @Override
    public final void reset() {
        // States 1 and 2 count as already reset. Any other state moves to 2, clears the mute
        // toggle and posts command 2.
        if (this.state == 1 || this.state == 2) {
            return;
        }
        this.state = 2;
        this.isMuted = false;
        ((Handler) controller.handler).post(new PlayerCommand(2, controller));
    }

    @Override
    public final void toggleMute() {
        // Flips under lock, so two concurrent calls cancel out instead of losing one flip.
        synchronized (lock) {
            this.isMuted ^= true;
        }
    }

    @Override
    public final boolean isCompleted() {
        return this.state == 5;
    }

    @Override
    public final void setSoundEnabled(boolean enabled) {
        // Posts only on a real change, so repeated calls with the same value send a single
        // command.
        if (this.listenerAttached == enabled) {
            return;
        }
        this.listenerAttached = enabled;
        ((Handler) controller.handler).post(new ca_2(controller, 3, enabled));
    }

    @Override
    public int getCurrentPositionMs() {
        return ((c_2) controller.mediaController).n();
    }

    @Override
    public final void setCaption(SizeSpec captionText) {
        // The caption's autoMute flag acts only while the mute toggle is off. With the flag set
        // and the toggle off, state 4 posts command 1; otherwise state 3 posts command 4. Other
        // states post nothing.
        boolean userRequestedMute = captionText.hasFlag(config.spec.autoMute);
        boolean shouldMuteByFocus = userRequestedMute && !this.isMuted;
        if (!shouldMuteByFocus && this.state == 3) {
            ((Handler) controller.handler).post(new PlayerCommand(4, controller));
        } else if (shouldMuteByFocus && this.state == 4) {
            ((Handler) controller.handler).post(new PlayerCommand(1, controller));
        }

        // Tracking runs only in state 3. i is advanced before any continue, so skipped entries
        // cannot stall the loop.
        if (this.state == 3) {
            int positionMs = getCurrentPositionMs();
            VideoController session = this.session;
            long position = positionMs;
            ArrayList entries = session.trackedViews.entries;
            int size = entries.size();
            int i = 0;
            while (i < size) {
                TrackedEntry entry = (TrackedEntry) entries.get(i);
                i++;
                TrackingListener listener = entry.listener;
                if (entry.fired) {
                    continue;
                }
                TrackingEvent event = entry.event;
                long thresholdMs = event.thresholdMs;
                // Only category 1 events are tracked here. Fired entries are skipped above, so
                // each threshold reports at most once.
                if (event.category != 1) {
                    continue;
                }
                // Measure type 3 fires once the playhead itself reaches the threshold
                if (event.measureType == 3) {
                    if (position >= thresholdMs) {
                        entry.fired = true;
                        listener.onReached(position, event);
                    }
                    continue;
                }
                // Other types accumulate forward playback time between checks
                if (entry.started) {
                    long lastPositionMs = entry.lastPositionMs;
                    if (position >= lastPositionMs) {
                        entry.accumulatedMs += position - lastPositionMs;
                    } else {
                        entry.started = true;
                    }
                } else {
                    entry.started = true;
                }
                // Worked case with threshold 2000 ms and accumulation starting at 0. Checks at 0,
                // 1500, 800 and 2300 give 0 (the first check only sets the baseline), then 1500,
                // still 1500 after the backward jump, then 3000. The last one fires and reports
                // 3000 rather than the position.
                long accumulatedMs = entry.accumulatedMs;
                if (accumulatedMs >= thresholdMs) {
                    entry.fired = true;
                    listener.onReached(accumulatedMs, event);
                }
                // The baseline always moves to the current position, including after a backward
                // jump, so the next check measures forward from there.
                entry.lastPositionMs = position;
            }
            // Replaces the published visibility state with a copy whose position is the current
            // playhead and whose other fields are unchanged.
            CacheSyncHolder cacheSync = session.cacheSync;
            VisibilityState current = (VisibilityState) cacheSync.current;
            cacheSync.update(VisibilityState.of(current.status, positionMs, current.durationMs, current.attributes, current.flags));
        }

        // The labels update in every state, not only while tracking runs.
        if (this.topLabel != null) {
            this.topLabel.setText(captionText.getText());
        }

        if (this.bottomLabel != null) {
            this.bottomLabel.setText(captionText.getText());
        }
    }
}
