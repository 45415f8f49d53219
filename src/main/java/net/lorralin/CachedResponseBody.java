/*
 * Serves a cached HTTP response body from a cache snapshot. The body bytes come from the
 * snapshot's second source, wrapped in a throttle and a buffer built once at construction. Length
 * and media type are parsed from the stored header texts on each call, with missing or unparseable
 * values giving -1 for length and null for type.
 */
package net.lorralin;

import java.util.regex.Pattern;

import app.ads.BitmapLoader;

import bodies.ResponseBody;
import bodies.Throttle;

import diskcache.CacheSnapshot;

import helpers.CalendarHelper;

import httputil.Util;

import streams.BufferedInput;
import streams.InputChannel;
import streams.RealBufferedInput;

public final class CachedResponseBody extends ResponseBody {
    public final RealBufferedInput bufferedSource;
    public final String lengthText;
    public final String mediaTypeText;
    public final CacheSnapshot snapshot;

    public CachedResponseBody(CacheSnapshot snapshot, String mediaTypeText, String lengthText) {
        this.snapshot = snapshot;
        this.mediaTypeText = mediaTypeText;
        this.lengthText = lengthText;
        // Source index 1 of the snapshot is read as the body stream; the throttle also receives
        // this body.
        InputChannel p1 = (InputChannel) snapshot.sources.get(1);
        bufferedSource = BitmapLoader.lazy(new Throttle(p1, this));
    }

    @Override
    public final long contentLength() {
        // Starts at -1, so a NumberFormatException leaves -1; for example "1024" gives 1024 and
        // "abc" gives -1.
        long y = -1L;
        String str = this.lengthText;
        if (str == null) {
            return -1L;
        }
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        try {
            y = Long.parseLong(str);
        } catch (NumberFormatException y2) {
        }
        return y;
    }

    @Override
    public final MediaType contentType() {
        String str = this.mediaTypeText;
        if (str == null) {
            return null;
        }
        Pattern pattern = MediaType.pattern;
        return CalendarHelper.parse(this.mediaTypeText);
    }

    @Override
    public final BufferedInput source() {
        // Returns the one buffer made in the constructor, so every caller shares its read
        // position.
        return this.bufferedSource;
    }
}
