/*
 * Renders the NativeVideoHolder's ad viewer through EventListener.showAdViewer, passing the given
 * modifier and player config along with an icon built from the volume-off and volume-up drawables.
 * The same onToggle fills all three VideoControlActions slots, so whichever of those actions fires
 * runs it. The shared NativeAdUiTheme.content is wrapped in WrappedContentLambda before it is
 * passed on. When the second argument's low two bits equal 2 and composer.x() is true, only
 * composer.I() runs.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.fenbevik.minimal.calendar.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VideoControlActions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WrappedContentLambda;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlsDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.EventListener;

import app.font.cache.p_2;

import m0.o_2;

import yq.z_2;

public final class VolumeToggleContent implements kotlin.jvm.functions.Function2 {
    public final NativeVideoHolder asset;
    /**
     * Used for every control action, because it fills all three VideoControlActions arguments.
     */
    public final kotlin.jvm.functions.Function0 onToggle;
    public final y0.j_2 modifier;
    public final AdRendererConfig player;

    public VolumeToggleContent(NativeVideoHolder asset, kotlin.jvm.functions.Function0 onToggle, y0.j_2 modifier, AdRendererConfig player) {
        this.asset = asset;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
            AdViewer adViewer = this.asset.adViewer;
            long volumeIconTint = p_2.b;
            VideoControlActions controlActions = new VideoControlActions(onToggle, onToggle, onToggle);
            // Each composer.N call here is followed by composer.p(false) after the value it
            // surrounds, and the code keeps these calls paired and in order.
            composer.N(-1062465295);
            long imageColor = p_2.d;

            u0.d_2 iconPainter = EventListener.muteButton(
                    0L, 0L, 0L, y0.a_2.a, null, imageColor,
                    xi.b_2.w(R.drawable.moloco_twotone_volume_off_24, composer),
                    xi.b_2.w(R.drawable.moloco_twotone_volume_up_24, composer),
                    composer, 559
            );
            composer.p(false);
            u0.d_2 content = NativeAdUiTheme.content;
            int stableFlags = ControlsDefaults.stableFlags;
            composer.N(718660168);
            u0.d_2 toggleIconRipple = u0.e_2.b(composer, 1901828083, new WrappedContentLambda(content));
            composer.p(false);
            // Only the adViewer, the modifier, the tint, the icon, the control actions, the
            // wrapped content and the player carry values; the other arguments are null or false.
            EventListener.showAdViewer(
                    adViewer,
                    modifier,
                    volumeIconTint,
                    iconPainter,
                    null, null, null, null,
                    controlActions,
                    null,
                    null,
                    toggleIconRipple,
                    player,
                    false,
                    composer,
                    818110848,
                    9280
            );
        } else {
            composer.I();
        }
        return z_2.a;
    }
}
