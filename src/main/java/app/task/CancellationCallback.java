/*
 * Acts as both a response listener and a one-argument function. The listener methods resume the
 * stored continuation object, and invoke runs a cleanup action chosen by kind. The expected types
 * of target and continuation depend on kind, so callers must pair them to match.
 */
package app.task;

import android.os.CancellationSignal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.a_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.f_2;

import java.io.IOException;

import zr.x1_2;

public final class CancellationCallback implements kotlin.jvm.functions.Function1, vs.j_2 {
    /**
     * 0, 1 and 2 each pick their own branch in invoke; any other value takes the default.
     */
    public final int kind;
    public final Object target;
    public final Object continuation;

    @Override
    public void onFailure(vs.i_2 call, IOException exception) {
        zs.i_2 request = (zs.i_2) call;
        // A failure is forwarded only while the call's n flag is false.
        if (!request.n) {
            ((zr.l) continuation).resumeWith(wr.z_2.a(exception));
        }

    }

    @Override
    public void onResponse(vs.i_2 call, vs.g0_2 response) {
        ((zr.l) continuation).resumeWith(response);
    }

    public CancellationCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.continuation = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 tolerates a null signal but still calls g(null) on the stored object.
                CancellationSignal cancellationSignal = (CancellationSignal) this.target;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((x1_2) this.continuation).g(null);
                return yq.z_2.a;
            case 1:
                // Any Throwable from cancel is swallowed, so invoke still returns normally.
                try {
                    ((zs.i_2) this.target).cancel();
                } catch (Throwable ignored) {
                }
                return yq.z_2.a;
            case 2:
                ((mc.c0_2) ((mc.o_2) this.target)).n0((a_2) this.continuation);
                return yq.z_2.a;
            default:
                ((mc.c0_2) ((mc.o_2) this.target)).n0((f_2) this.continuation);
                return yq.z_2.a;
        }
    }
}
