/*
 * Wraps one of two deferred static calls as a no-argument function. The constructor used decides
 * which call it is. invoke later forwards the stored source, target and flag to the matching call
 * and returns its result.
 */
package ads.banner;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Rn;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class BannerTask implements Function0 {
    public final Object source;
    public final Object target;
    public final int kind;
    public final boolean enabled;

    @Override
    public Object invoke() {
        // Any kind other than 0 takes the parser branch; the constructors only ever set kind to 0
        // or 1.
        switch (kind) {
            case 0:
                return InMobiBanner.a((InMobiBanner) source, (PublisherCallbacks) target, enabled);
            default:
                return Rn.a((XmlPullParser) source, enabled, (Rn) target);
        }
    }

    public BannerTask(InMobiBanner inMobiBanner, PublisherCallbacks publisherCallbacks, boolean enabled) {
        kind = 0;
        source = inMobiBanner;
        target = publisherCallbacks;
        this.enabled = enabled;
    }

    public BannerTask(XmlPullParser xmlPullParser, boolean enabled, Rn rn) {
        kind = 1;
        source = xmlPullParser;
        this.enabled = enabled;
        target = rn;
    }
}
