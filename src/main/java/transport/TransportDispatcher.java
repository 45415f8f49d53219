/*
 * One class serving as instance factory, event consumer and listener, with its behaviour picked by
 * the int type given at construction. transform maps the type to one of three TransportRegistrar
 * factory methods. consume only casts its input to MediaItemState. invoke casts its input and
 * null-checks it the same way for every type.
 */
package transport;

import ads.overlay.AdRequestHelper;

import com.google.firebase.datatransport.TransportRegistrar;

import events.Callback2;
import events.ListenerEvent;

import factories.InstanceFactory;

import flags.EventFlags;

import kotlin.jvm.internal.Intrinsics;

import media.MediaItemState;

public final class TransportDispatcher implements InstanceFactory, Callback2, ListenerEvent {

    /**
     * Selector fixed at construction: only 0 and 1 are distinguished by transform, and invoke
     * treats every value alike.
     */
    public final int type;

    public TransportDispatcher(int i) {
        this.type = i;
    }

    @Override
    public void consume(Object t, EventFlags continuation) {
        // Only casts; a value of another type throws ClassCastException, otherwise nothing
        // happens.
        MediaItemState listener = (MediaItemState) t;
    }

    @Override
    public Object transform(AdRequestHelper lifecycleOwner) {
        // 0 calls c, 1 calls b, and any other value, negatives included, falls through to a; for
        // example type 5 uses a.
        switch (this.type) {
            case 0:
                return TransportRegistrar.c(lifecycleOwner);
            case 1:
                return TransportRegistrar.b(lifecycleOwner);
            default:
                return TransportRegistrar.a(lifecycleOwner);
        }
    }

    @Override
    public void invoke(Object obj) {
        // The cast comes first, so an input of the wrong type fails before any null check.
        MediaItemState it = (MediaItemState) obj;
        // Every case, including 18, which shares the default branch, runs the same check, so the
        // outcome does not depend on type. A null input throws with the parameter name "it". Any
        // other value returns with no further effect.
        switch (this.type) {
            case 3:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 4:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 5:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 6:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 7:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 8:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 9:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 10:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 11:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 12:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 13:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 14:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 15:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 16:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 17:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 18:
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 19:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 20:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 21:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 22:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 23:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 24:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 25:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 26:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 27:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            case 28:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
        }
    }
}
