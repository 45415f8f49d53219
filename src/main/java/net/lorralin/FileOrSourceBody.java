/*
 * Request body that wraps either a file or an in-memory byte block, chosen by switching_field: 0
 * means the content is a File, any other value means a ByteBlock. Length, type and writing all
 * branch on the same tag, so tag and content must match or the casts throw ClassCastException.
 */
package net.lorralin;

import java.io.File;

import app.ads.BitmapLoader;
import app.util3.SharedUtils;

import streams.BufferedOutput;
import streams.ByteBlock;
import streams.RealBufferedOutput;
import streams.StreamInput;

public final class FileOrSourceBody extends RequestBody {
    public final Object content;
    public final MediaType mediaType;
    public final int switching_field;

    public FileOrSourceBody(MediaType mediaType, Object obj, int i) {
        super();
        this.switching_field = i;
        this.mediaType = mediaType;
        this.content = obj;
    }

    @Override
    public final long contentLength() {
        switch (this.switching_field) {
            case 0:
                // File.length returns 0 for a missing file.
                return ((File) this.content).length();
            default:
                return ((ByteBlock) this.content).size();
        }
    }

    @Override
    public final MediaType contentType() {
        // Both branches give the media type passed at construction.
        switch (this.switching_field) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    @Override
    public final void writeTo(BufferedOutput sink) {
        switch (this.switching_field) {
            case 0: {
                // Opens the file as a source and streams all of it into the sink.
                File file = (File) this.content;
                StreamInput source = BitmapLoader.source(file);
                try {
                    ((RealBufferedOutput) sink).writeAll(source);
                } catch (Throwable th) {
                    // On failure the source is closed through closeFinally along with the error,
                    // which then propagates; on success it is closed right after the copy.
                    try {
                        throw th;
                    } finally {
                        SharedUtils.closeFinally(source, th);
                    }
                }
                source.close();
                return;
            }
            default:
                ((RealBufferedOutput) sink).write((ByteBlock) this.content);
                return;
        }
    }
}
