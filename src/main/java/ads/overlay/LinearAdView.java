/*
 * Drives a linear ad overlay. The constructor builds a root FrameLayout, adds it to the parent
 * container after an optional bitmap background frame, and creates a BaseAdView that receives this
 * object as a constructor argument. showButtons places at most one button, either text or image,
 * in root; the button is sized from the parent width and the device orientation and positioned by
 * a gravity code. The playback methods forward to the VideoController held by the AdSession, and
 * resume and both fullscreen methods return early when the session is released or the controller
 * has no session. Inputs come from the AdRequestHelper's primary, secondary and quaternary slots.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.q_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2;

import player.TypeMapper;
import player.VideoController;

import playback.DelayedAction;
import playback.PlaybackHandler;

import diagnostics.DebugLog;

import app.ui.ClickActionListener;

import buttons.TextSpec;

import media.ImageAsset;

import sizing.SizeSpec;

import app.ads.BitmapLoader;

import common.AppHolder;

import player.ui.AbstractPlayerView;
import player.ui.AdContainer;
import player.ui.BaseAdView;

import imaging.ImageViewFactory;

import app.background2.AdServices;

import tracking.ViewTracker;

import app.cache.sync.CacheSyncHolder;
import app.cache.sync.Dispatcher;

import config.AdConfig;

import session.AdSession;

import app.holder.TaggedHolder;

import java.util.HashSet;

import adlayout.AdLayout;

public final class LinearAdView
    implements PlaybackControl {
  static {
    LinearAdView.class.toString();
  }

  /**
   * Button views that the latest showButtons call added to root; each call hands them to d_2.N and
   * empties the set before it builds a new one.
   */
  public final HashSet addedViews = new HashSet<>();
  /**
   * Source of the playing flag (primary, unboxed as Boolean), the button description (secondary)
   * and the AdLayout given to the BaseAdView (quaternary).
   */
  public final AdRequestHelper playbackState;
  public final AdSession session;
  public final BaseAdView buttonView;
  public final AppHolder adComponent;
  public final AdConfig config;
  public final Activity activity;
  public final ImageViewFactory imageFactory;
  public ImageView imageView;
  public final FrameLayout root;

  public LinearAdView(
      AdContainer parent,
      Activity activity,
      AppHolder adComponent,
      AdConfig config,
      AbstractPlayerView contentView,
      AdServices services,
      AdRequestHelper playbackState,
      AdSession session,
      ViewTracker viewTracker,
      CacheSyncHolder holder) {
    root = new FrameLayout(activity);
    this.activity = activity;
    this.playbackState = playbackState;
    this.adComponent = adComponent;
    this.session = session;
    this.buttonView =
        new BaseAdView(
                activity,
                config,
                contentView,
                this,
                services,
                null,
                viewTracker,
                (AdLayout) playbackState.quaternary,
                holder);
    ImageView fsw = new ImageView(activity);
    this.imageView = fsw;
    this.imageFactory = services.imageFactory;
    this.config = config;

    // The optional background frame is added to the parent before root.
    BitmapDrawable background = BitmapLoader.loadDrawable(services.backgroundName, activity.getResources(), config);
    if (background != null) {
      FrameLayout backgroundDrawable = new FrameLayout(activity);
      backgroundDrawable.setClickable(false);
      backgroundDrawable.setFocusable(false);
      backgroundDrawable.setBackground(background);
      parent.addView(backgroundDrawable);
    }
    // Root is added after the background frame, so root and its button draw on top of it.
    parent.addView(root);
  }

  @Override
  public final void seekTo(Dispatcher dispatcher) {
    VideoController videoController = session.videoController;
    // Seeks to the position the player already reports and passes the dispatcher through, so the
    // playback position itself stays where it is.
    videoController.seekTo(videoController.player.getCurrentPositionMs(), dispatcher);
  }

  /**
   * parentWidth is in pixels and sets the button width. Calling this again replaces the previous
   * button instead of adding a second one.
   */
  public final void showButtons(int parentWidth) {
    for (View view : (HashSet<View>) addedViews) {
      d_2.N(view);
    }
    addedViews.clear();

    View buttonView = null;
    // Nothing is shown when secondary is null. Its extra holds the content, its payload the
    // SizeSpec and its index the position code.
    TaggedHolder secondary = (TaggedHolder) playbackState.secondary;
    if (secondary != null) {
      TaggedHolder logoImageValue = (TaggedHolder) secondary.extra;
      // Ordinal 0 builds a TextView from a TextSpec and ordinal 1 an image view from an
      // ImageAsset. A null payload or any other ordinal leaves buttonView null, and nothing is
      // added.
      switch (TypeMapper.ordinal(logoImageValue.index)) {
        case 0:
          TextSpec textSpec = (TextSpec) logoImageValue.payload;
          if (textSpec != null) {
            String textColor = textSpec.textColor;
            TextView tv = new TextView(activity);
            tv.setText(textSpec.text);
            tv.setTextColor(d_2.K(textColor));
            // The background is a rounded rectangle with a 5 px radius in the spec's background
            // color, with a 1 px border in the text color.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(d_2.K(textSpec.backgroundColor));
            gradientDrawable.setCornerRadius(5.0f);
            gradientDrawable.setStroke(1, d_2.K(textColor));
            tv.setBackground(gradientDrawable);
            tv.setGravity(Gravity.CENTER);
            buttonView = tv;
          }
          break;
      case 1:
          ImageAsset ia = (ImageAsset) logoImageValue.payload;
          if (ia != null) {
            buttonView = imageFactory.createImageView(activity, ia);
          }
          break;
      }
    }

    if (buttonView != null) {
      buttonView.setOnClickListener(new ClickActionListener(this, 5));
      int width;
      int height;
      SizeSpec spec = (SizeSpec) secondary.payload;
      int position = secondary.index;
      // Orientation is read from the resources of the Context held by adComponent, not from the
      // activity.
      if (((Context) adComponent.value).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        // Width is a fraction of the parent width, and height keeps the chosen ratio. For example,
        // parentWidth 1080 with portraitWidth 0.25 gives 270 px, and portraitRatio 0.5 then gives
        // 135 px, both truncated by the int cast.
        width = (int) (parentWidth * spec.portraitWidth);
        height = (int) ((double)width * spec.portraitRatio);
      } else {
        width = (int) (parentWidth * spec.landscapeWidth);
        height = (int) ((double)width * spec.landscapeRatio);
      }
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
      int gravity;
      // Ordinals 1 to 4 are the four corners, and 5 to 9 are the edge midpoints and the center.
      // Any other value leaves the gravity the layout params were created with.
      switch (TypeMapper.ordinal(position)) {
        case 1:
          gravity = Gravity.TOP | Gravity.LEFT;
          break;
        case 2:
          gravity = Gravity.TOP | Gravity.RIGHT;
          break;
        case 3:
          gravity = Gravity.BOTTOM | Gravity.LEFT;
          break;
        case 4:
          gravity = Gravity.BOTTOM | Gravity.RIGHT;
          break;
        case 5:
          gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
          break;
        case 6:
          gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
          break;
        case 7:
          gravity = Gravity.CENTER;
          break;
        case 8:
          gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
          break;
        case 9:
          gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
          break;
        default:
          // Keep the default gravity.
          gravity = layoutParams.gravity;
      }

      layoutParams.gravity = gravity;
      // The view is recorded before it is added, so the next showButtons call reaches it.
      addedViews.add(buttonView);
      buttonView.setLayoutParams(layoutParams);
      root.addView(buttonView);
    }
  }

  /**
   * Restarts playback from the current position. It does nothing once the session is released or
   * the controller has no session; otherwise it calls closeForVideoPlaying on the controller's
   * session, resets the player and posts a DelayedAction to the playback handler's Handler.
   */
  @Override
  public final void resume() {
    final AdSession adSession = session;
    if (adSession.released.get()) {
      return;
    }
    final VideoController videoController = adSession.videoController;
    final AdSession controllerSession = videoController.session;
    if (controllerSession == null) {
      return;
    }

    controllerSession.closeForVideoPlaying();

    AbstractPlayerView playerView = videoController.player;
    // The position is read before reset(), so the DelayedAction receives the position from before
    // the reset, together with the controller's duration.
    final int currentPosition = playerView.getCurrentPositionMs();
    playerView.reset();
    final PlaybackHandler playbackHandler = videoController.playbackHandler;
    playbackHandler.handler.post(new DelayedAction(playbackHandler, currentPosition, videoController.duration, 0));
  }

  /**
   * Reports through the session's error reporter on every call, even after release, because the
   * report comes before the guards. Unboxing primary throws NullPointerException if it is null,
   * and that also happens before any guard.
   */
  @Override
  public final void enterFullscreen() {
    boolean playingState = (Boolean) playbackState.primary;
    final AdSession adSession = session;
    adSession.errorReporter.report(DebugLog.create("PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen)."));

    if (adSession.released.get()) {
      return;
    }

    final VideoController videoController = adSession.videoController;
    final AdSession adSession2 = videoController.session;
    if (adSession2 == null) {
      return;
    }

    // Both fullscreen methods make this same setFullscreen() call.
    videoController.setFullscreen();
    // When primary was true, a q_2 built on the controller is posted to its mainHandler after the
    // switch.
    if (playingState) {
      videoController.mainHandler.post(new q_2(videoController));
    }
  }

  /**
   * Follows the same steps as enterFullscreen but without the error report, including the same
   * released and session guards.
   */
  @Override
  public final void exitFullscreen() {
    boolean playingState = (Boolean) playbackState.primary;
    final AdSession adSession = session;
    if (adSession.released.get()) {
      return;
    }

    final VideoController videoController = adSession.videoController;
    final AdSession adSession2 = videoController.session;
    if (adSession2 == null) {
      return;
    }

    videoController.setFullscreen();
    if (playingState) {
      videoController.mainHandler.post(new q_2(videoController));
    }
  }

  /**
   * Forwards straight to the controller with no released or session check.
   */
  @Override
  public final void pause() {
    session.videoController.pause();
  }
}
