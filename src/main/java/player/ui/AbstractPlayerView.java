/*
 * Provides the shared base for ad media views. The constructor stacks a full-size overlay
 * container inside the frame, and the final lifecycle callbacks tie window attachment to the
 * listener list held by the AdConfig. Attach and detach first flip each listener's active flag and
 * only then call the subclass's play or pause, so listeners are settled before playback is told to
 * change. Measuring copies the incoming size to every overlay child before the normal frame
 * measure runs.
 */
package player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import debug.DebugLog;

import adconfig.AdConfig;

import playback.VideoController;

import app.background2.AdServices;

import lifecycle.ListenerEntry;

import player.five.OverlayContainer;

import caption.SizeSpec;

/**
 * Base FrameLayout for ad media views. Holds the overlay container and
 * drives the attach/detach lifecycle.
 *
 * <p>On attach: activates the registered listeners and calls {@link #play()}.
 * On detach: deactivates them and calls {@link #pause()}.
 * On measure: resizes the overlay container's children to the new size.
 * Subclasses implement media-specific play/pause/reset/mute semantics.
 */
public abstract class AbstractPlayerView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    static {
        AbstractPlayerView.class.toString();
    }

    public final Context context;
    public final AdServices config;
    public final VideoController session;
    public final AdConfig eventBus;
    public final OverlayContainer overlayLayout;
    /**
     * The last measure specs seen. Both start at 0, so a first measure whose two specs are both 0
     * skips the overlay resize.
     */
    public int lastWidthSpec;
    public int lastHeightSpec;

    public AbstractPlayerView(Context context, AdServices config, VideoController session, AdConfig eventBus) {
        super(context);
        this.context = context;
        this.config = config;
        this.session = session;
        new Handler(Looper.getMainLooper());
        this.eventBus = eventBus;
        // The container starts with a 0 by 0 params field that onMeasure replaces once a real size
        // arrives. The container itself is added below with -1 by -1, which is MATCH_PARENT.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(0, 0);
        OverlayContainer overlayContainer = new OverlayContainer(context);
        overlayContainer.layoutParams = p;
        this.overlayLayout = overlayContainer;
        addView(overlayLayout, new FrameLayout.LayoutParams(-1, -1));
    }

    public abstract boolean isCompleted();

    public abstract void pause();

    public abstract void play();

    public abstract void reset();

    public abstract int getCurrentPositionMs();

    public abstract void toggleMute();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only inactive listeners are touched, so a second attach without a detach never resumes a
        // listener twice. Listeners without resumeOnAttach are marked active but not resumed.
        for (ListenerEntry listener : this.eventBus.listeners) {
            if (!listener.active) {
                listener.active = true;
                if (listener.resumeOnAttach) {
                    listener.listener.resume();
                }
            }
        }
        play();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (ListenerEntry listener : this.eventBus.listeners) {
            // Captured before active is cleared, so a listener is paused only if it was active and
            // also opts into resume-on-attach.
            boolean resume = listener.active && listener.resumeOnAttach;
            if (listener.active) {
                listener.active = false;
                if (resume) {
                    listener.listener.pause();
                }
            }
        }
        pause();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Skipped when neither spec changed, which avoids a new params object and relayout of
            // every child on repeat passes. For a 1080 by 1920 EXACTLY pass, every child gets one
            // shared 1080 by 1920 LayoutParams.
            if (this.lastWidthSpec != widthMeasureSpec || this.lastHeightSpec != heightMeasureSpec) {
                this.lastWidthSpec = widthMeasureSpec;
                this.lastHeightSpec = heightMeasureSpec;
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = MeasureSpec.getSize(heightMeasureSpec);
                OverlayContainer overlayLayout = this.overlayLayout;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
                overlayLayout.layoutParams = lp;
                for (int i = 0; i < overlayLayout.getChildCount(); i++) {
                    overlayLayout.getChildAt(i).setLayoutParams(lp);
                }
            }
        } catch (Throwable t) {
            // Failures are reported rather than thrown, and super.onMeasure still runs afterward,
            // which the framework needs in order to record a measured size.
            this.eventBus.report(DebugLog.format(t));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public abstract void setCaption(SizeSpec captionText);
    public abstract void setSoundEnabled(boolean enabled);
}
