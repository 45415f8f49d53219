/*
 * Lays out an AdLayout's elements, which are designed at designWidth by designHeight, as child
 * views of an InputEventCallback container, and scales their positions and sizes to the
 * container's real pixels. The constructor lists itself in the CacheSyncHolder's registries, takes
 * its starting VisibilityState from that holder, and adds an optional background frame and then
 * the container to the parent. attachContent installs the touch listener and puts the content view
 * into the container. After that, layoutElements creates views for elements seen for the first
 * time, reuses stored ones, applies scaled layout params and restores child order.
 * isElementVisible filters both elements and hit targets against the current VisibilityState, and
 * findElementAt uses it to resolve a touch to the visible HitTarget with the highest zOrder.
 */
package ads.overlay;

import app.dispatch.Callback;

import app.holder.TaggedHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.r_2;

import rules.AdVisibilityRule;

import com.google.android.gms.internal.consent_sdk.i_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d_2;

import player.TypeMapper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import app.ads.BitmapLoader;

import views.OverlayTouchListener;
import player.ui.ActionButtonView;
import player.ui.ComponentView;
import player.ui.BaseAdView;
import player.ui.NoopLongClickListener;
import player.ui.AbstractPlayerView;

import config.AdConfig;

import tracking.ViewTracker;

import app.background2.AdServices;

import app.cache.sync.CacheSyncHolder;
import app.cache.sync.ChunkedMediaHelper;

import refs.TrackedViews;

import assets.AdImageView;
import assets.AssetHandle;
import assets.WebAssets;

import media.ImageAsset;

import files.MultiHolder;

import common.AppHolder;

import adlayout.AdElement;
import adlayout.AdLayout;
import adlayout.HitTarget;
import adlayout.TextContent;

import ads_mobile_sdk.n_2;

/**
 * Renders the ad elements of an AdLayout over the content view. Stores a map
 * associating each ad element to the corresponding Android view, so that it can
 * be later used by the class in order to update size and position of those views.
 */
public final class OverlayContainer {
  public int lastWidth;
  public int lastHeight;
  public final Context context;
  public final AdConfig adComponent;
  public final AbstractPlayerView contentView;
  public final PlaybackControl clickHandler;
  public final AdServices services;
  public final ViewTracker viewTracker;
  /**
   * The design size of this layout is the reference for every scale factor used in this class.
   */
  public AdLayout layout;
  /**
   * The current visibility snapshot that elements and hit targets are filtered against.
   */
  public VisibilityState visibilityState;
  /**
   * Parent of every element view and of the content view. Its measured width and height drive hit
   * testing.
   */
  public final InputEventCallback container;

  /** Maps AdElement objects to the corresponding Views. */
  public final HashMap viewsByElement = new HashMap<>();

  public OverlayContainer(
      BaseAdView parentComponent,
      Context context,
      AdConfig adComponent,
      AbstractPlayerView contentView,
      PlaybackControl clickHandler,
      AdServices services,
      String backgroundName,
      ViewTracker viewTracker,
      AdLayout layout,
      CacheSyncHolder holder) {
    this.container = new InputEventCallback(this, context);
    this.context = context;
    new Handler(Looper.getMainLooper());

    this.adComponent = adComponent;
    this.contentView = contentView;
    this.clickHandler = clickHandler;
    this.services = services;
    this.viewTracker = viewTracker;
    this.layout = layout;

    ((ArrayList) holder.registries).add(this);
    // The starting snapshot is the holder's state, read right after this object has joined the
    // holder's registries.
    visibilityState = (VisibilityState) holder.state;
    // No background frame is added when the loader returns null. It goes in before the container,
    // so it is drawn beneath the elements.
    BitmapDrawable background = BitmapLoader.loadDrawable(backgroundName, context.getResources(), adComponent);
    if (background != null) {
      FrameLayout backgroundDrawable = new FrameLayout(context);
      backgroundDrawable.setClickable(false);
      backgroundDrawable.setFocusable(false);
      backgroundDrawable.setBackground(background);
      parentComponent.addView(backgroundDrawable);
    }
    parentComponent.addView(this.container);
  }

  /**
   * Check if an element is visible by checking its visibility object. If it
   * has a rule for the visible pixels, check if it is satisfied and if not return
   * false. Same thing for the focus rule and the sound rule.
   */
  public static boolean isElementVisible(VisibilityState state, AdVisibilityRule rules) {
    if (rules == null) {
      // Elements which don't have a visibility rule are visible by default.
      return true;
    }

    // The condition's extra and payload are read as Integer pixel bounds, and its index picks the
    // test. The condition, focus and audible stages must all pass, and an unknown ordinal in any
    // stage makes the element invisible.
    TaggedHolder visibleCondition = (TaggedHolder) rules.condition;
    Integer maxWidth = (Integer) visibleCondition.extra;
    Integer minWidth = (Integer) visibleCondition.payload;
    boolean visiblePercentage;
    switch (TypeMapper.ordinal(visibleCondition.index)) {
      case 0:
        visiblePercentage = true;
        break;
      case 1:
        visiblePercentage = state.hasFocus;
        break;
      case 2:
        visiblePercentage = !state.hasFocus;
        break;
      // With both bounds, visible pixels must lie in [minWidth, maxWidth) while unfocused; with
      // only minWidth, reaching it or having focus is enough. For example, minWidth 100, maxWidth
      // 200 and 150 visible pixels without focus pass, while 200 pixels fail.
      case 3:
        if (minWidth != null) {
          visiblePercentage =
              maxWidth != null
                  ? minWidth <= state.visiblePixels
                      && state.visiblePixels < maxWidth
                      && !state.hasFocus
                  : minWidth <= state.visiblePixels || state.hasFocus;
        } else {
          visiblePercentage = false;
        }
        break;
      // Needs minWidth to be set, at least that many visible pixels, and no focus.
      case 4:
        visiblePercentage =
            minWidth != null && minWidth <= state.visiblePixels && !state.hasFocus;
        break;
      default:
        visiblePercentage = false;
    }
    if (!visiblePercentage) {
      return false;
    }

    // Ordinal 1 requires isOnScreen, ordinal 2 requires it to be false, and ordinal 0 ignores it.
    int focusRules = rules.focusRule;
    switch (TypeMapper.ordinal(focusRules)) {
      case 0:
        break;
      case 1:
        if (!state.isOnScreen) {
          return false;
        }
        break;
      case 2:
        if (state.isOnScreen) {
          return false;
        }
        break;
      default:
        // Unsupported visibility state received.
        return false;
    }

    // Applies the same three-way test to isAudible.
    int soundRules = rules.audibleRule;
    switch (TypeMapper.ordinal(soundRules)) {
      case 0:
        break;
      case 1:
        if (!state.isAudible) {
          return false;
        }
        break;
      case 2:
        if (state.isAudible) {
          return false;
        }
        break;
      default:
        // Unsupported visibility state received.
        return false;
    }
    return true;
  }

  /**
   * Maps a touch in container pixels to a hit target. Each visible target's design-space rectangle
   * is scaled by container size over design size, and among those containing the point (edges
   * included) the highest zOrder wins. A tie keeps the earlier target, and null means no hit. For
   * example, with designWidth 320 and a 640 px wide container, a target at x 10 with width 50
   * covers tx 20 to 120.
   */
  public final HitTarget findElementAt(float tx, float ty) {
    double scaleX = (double) container.getWidth() / layout.designWidth;
    double scaleY = (double) container.getHeight() / layout.designHeight;

    HitTarget bestHitTarget = null;
    for (Object item : layout.hitTargets) {
      HitTarget hitTarget = (HitTarget) item;
      if (!isElementVisible(visibilityState, hitTarget.visibility)) {
        continue;
      }

      boolean isInside =
          ((double) (hitTarget.x) * scaleX <= (double) tx
              && (double) tx <= (double) (hitTarget.x + hitTarget.width) * scaleX
              && (double) (hitTarget.y) * scaleY <= (double) ty
              && (double) ty <= (double) (hitTarget.y + hitTarget.height) * scaleY
              && (bestHitTarget == null || bestHitTarget.zOrder < hitTarget.zOrder));
      if (isInside) {
        bestHitTarget = hitTarget;
      }
    }

    return bestHitTarget;
  }

  /**
   * Attaches the contentView and the touch listener to the overlay.
   */
  public final void attachContent() {
    container.getParent();
    container.setClickable(true);
    // Touches on the container go to an OverlayTouchListener whose Callback is built on this
    // object.
    container.setOnTouchListener(
        new OverlayTouchListener(context, new Callback(this, 4), adComponent));
    // Start with a transparent background.
    container.setBackgroundColor(Color.TRANSPARENT);

    // Do not add the content view more than once.
    if (contentView.getParent() != container) {
      d_2.N(contentView);
      container.addView(contentView);
      // Lays out right away with the container's current size. If the container is not measured
      // yet, layoutElements returns at once.
      layoutElements(container.getWidth(), container.getHeight());
    }
  }

  /**
   * Arranges existing child views within the container, adding and removing views
   * as needed. If a View already exists for a specific element, only layout
   * parameters are altered.
   */
  public final void layoutElements(int width, int height) {
    // width and height are the container's pixel size; each element rectangle below is scaled by
    // them over the layout's design size.
    if (width == 0 || height == 0) {
      // Dimensions are still unknown.
      return;
    }

    final AdLayout layout = this.layout;
    // Elements are sorted in place with r_2(2) on every pass, and that order is the child order
    // enforced at the end of the loop.
    Collections.sort(
        layout.elements, new r_2(2));

    boolean needsBringingToFront = false;
    // Counts the elements laid out so far, which is the child index the current view is expected
    // to hold.
    int previousElementIndex = 0;

    for (Object item : layout.elements) {
      AdElement element = (AdElement) item;
      View elementView = (View) viewsByElement.get(element);
      // The view of an invisible element (null if it was never created) is handed to d_2.N and
      // skipped without being counted. Its map entry is kept, so the same view is reused when the
      // element becomes visible again.
      if (!isElementVisible(visibilityState, element.visibility)) {
        d_2.N(elementView);
        continue;
      }

      // Create the view for elements that don't have one yet.
      if (elementView == null) {
        // Each case builds one kind of view. A missing payload skips the element without storing
        // anything, so creation is tried again on the next layout.
        switch (TypeMapper.ordinal(element.content.a)) {
          case 0:
            TextContent tc = (TextContent) element.content.b;
            if (tc == null) continue;
            // A TextView shows plain text, so <br> tags are turned into newlines.
            String text = tc.text.replace("<br>", "\n");
            int gravityFlag;
            // Gravity ordinals 0, 1 and 2 mean center, start and end; any other value throws
            // RuntimeException and stops the whole layout pass.
            switch (TypeMapper.ordinal(tc.gravity)) {
              case 0:
                gravityFlag = Gravity.CENTER;
                break;
              case 1:
                gravityFlag = Gravity.START;
                break;
              case 2:
                gravityFlag = Gravity.END;
                break;
              default:
                int gravityValue = tc.gravity;
                throw new RuntimeException("Unsupported gravity "
                    .concat(gravityValue != 1
                        ? gravityValue != 2 ? gravityValue != 3 ? "null" : "END" : "START" : "CENTER"));
            }
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(d_2.K(tc.textColor));
            if (tc.bold) {
              textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The 5 px rounded background uses the background color, and the 1 px border in the
            // text color is added only when hasStroke is set.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(d_2.K(tc.backgroundColor));
            drawable.setCornerRadius(5.0F);
            if (tc.hasStroke) {
              drawable.setStroke(1, d_2.K(tc.textColor));
            }
            textView.setBackground(drawable);
            textView.setGravity(gravityFlag);
            elementView = textView;
            break;
          case 1:
            ImageAsset ia = (ImageAsset) element.content.c;
            if (ia == null) continue;
            AdImageView imageView = services.imageFactory.createImageView(context, ia);
            elementView = imageView;
            // FIT_XY stretches the image to the element's scaled rectangle and ignores its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            break;
          case 2:
            // The content view is used only after attachContent has made it a child of the
            // container. Before that the element is skipped and tried again on a later layout.
            elementView = contentView.getParent() == container ? contentView : null;
            break;
          case 3:
            TaggedHolder hc = (TaggedHolder) element.content.d;
            if (hc == null) continue;
            WebView webView = new WebView(context);
            elementView = webView;
            WebAssets webAssets = services.webAssets;
            // The page viewport width is the holder's index in pixels, and the body has no margin
            // or padding.
            StringBuilder builder = new StringBuilder("<html><head><meta charset='utf-8' />")
                .append(String.format("<meta name='viewport' content='width=%dpx' />",
                    Integer.valueOf(hc.index)))
                .append("</head><body style='margin:0;padding:0'>");
            String body = (String) hc.extra;
            ArrayList resources = (ArrayList) hc.payload;
            if (resources != null) {
              // Point resource placeholders to the downloaded files.
              for (Object resource : resources) {
                ImageAsset asset = (ImageAsset) resource;
                AssetHandle handle = (AssetHandle) webAssets.handles.get(asset);
                if (handle != null) {
                  boolean ready;
                  // Download state is read under handle.lock. A failed or unfinished download
                  // leaves its placeholder in the body unchanged.
                  synchronized (handle.lock) {
                    ready = !handle.failed && handle.downloaded;
                  }
                  if (ready) {
                    MultiHolder file = handle.file;
                    AppHolder directoryHolder = (AppHolder) file.directoryHolder;
                    String fileName = (String) file.fileName;
                    String absolutePath = new File((File) directoryHolder.value, fileName).getAbsolutePath();
                    body = body.replace(n_2.t(new StringBuilder("{{resource:"), asset.id, "}}"),
                        "file://" + absolutePath);
                  }
                }
              }
            }
            String html = n_2.t(builder, body, "</body></html>");
            // JavaScript is enabled and zoom is off. The view stays GONE while its settings and
            // content are applied and is made VISIBLE at the end, with a software layer and long
            // clicks sent to a NoopLongClickListener.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            webView.setBackgroundColor(Color.WHITE);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setVisibility(View.GONE);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setOnLongClickListener(new NoopLongClickListener());
            webView.setWebViewClient(new i_2(this, 3));
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setVisibility(View.VISIBLE);
            break;
          case 4:
            CacheSyncHolder acc = (CacheSyncHolder) element.content.e;
            if (acc == null) continue;
            elementView = new ActionButtonView(context, services.imageFactory, acc);
            break;
          case 5:
            ChunkedMediaHelper cc = (ChunkedMediaHelper) element.content.f;
            if (cc == null) continue;
            elementView = new ComponentView(context, cc, adComponent);
            break;
          case 6:
            // The logo comes from the shared ad data, not from the element, so every logo element
            // shows the same asset.
            ImageAsset logo = services.adData.logo;
            if (logo == null) continue;
            elementView = services.imageFactory.createImageView(context, logo);
            break;
          default:
            // Unsupported content type.
            continue;
        }
        if (elementView == null) {
          continue;
        }
        // The content view is neither stored nor tracked.
        if (element.content.a != 3) {
          viewsByElement.put(element, elementView);
          ViewTracker tracker = viewTracker;
          // Under tracker.lock, the current references are collected into a set so the view is
          // registered only once. It is held by a WeakReference, which does not stop it from being
          // garbage collected.
          synchronized (tracker.lock) {
            TrackedViews trackedViews = tracker.trackedViews;
            HashSet tracked = new HashSet<>();
            trackedViews.collectInto(tracked);
            if (!tracked.contains(elementView)) {
              tracker.trackedViews.references.add(new WeakReference(elementView));
            }
          }
        }
      }

      // Design units are scaled to pixels with integer math that multiplies before dividing and
      // then truncates. For example, x 40 with width 1080 and designWidth 360 gives a left margin
      // of 120.
      int eleWidth = (element.width * width / layout.designWidth);

      if (element.content.a == 1) {
        TextView tv = (TextView) elementView;
        TextContent tc = (TextContent) element.content.b;
        if (tc == null) continue;
        // Text size is scaled by the same width factor and set in raw pixels; for example, 12 with
        // width 1080 over designWidth 360 gives 36 px.
        Float size = tc.textSize != null ? ((float) tc.textSize * width / layout.designWidth) : null;
        if (size != null) {
          tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
      }
      FrameLayout.LayoutParams elementLayoutParams =
          new FrameLayout.LayoutParams(eleWidth, element.height * height / layout.designHeight);
      elementLayoutParams.leftMargin = element.x * width / layout.designWidth;
      elementLayoutParams.topMargin = element.y * height / layout.designHeight;

      // A view not yet in the container is appended with the new params. A view already there
      // keeps its params unless its size or a margin changed.
      if (element.content.a != 3 && elementView.getParent() != container) {
        // Add element view to the container's view hierarchy.
        container.addView(elementView, elementLayoutParams);
      } else {
        // View exists, adjust its size and position.
        FrameLayout.LayoutParams oldLayoutParams =
            (FrameLayout.LayoutParams) elementView.getLayoutParams();

        // Update view if needed
        if (elementLayoutParams.width != oldLayoutParams.width
                || elementLayoutParams.height != oldLayoutParams.height
                || elementLayoutParams.leftMargin != oldLayoutParams.leftMargin
                || elementLayoutParams.topMargin != oldLayoutParams.topMargin) {
          elementView.setLayoutParams(elementLayoutParams);
        }

        // Check and fix elementView z-order.
        if (!needsBringingToFront && container.indexOfChild(elementView) != previousElementIndex) {
          needsBringingToFront = true;
        }
        if (needsBringingToFront) {
          container.bringChildToFront(elementView);
        }
      }
      previousElementIndex++;
    }
  }
}
