/*
 * Defines callbacks for a pushed stream's request headers, response headers, body data and reset,
 * each keyed by stream id. CANCEL holds a shared None instance that accepts every callback. None
 * returns true from each boolean method and reads past incoming body bytes, so the source is not
 * left holding them.
 */
package http2;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.ErrorCode;
import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Listener and handler for push promises.
 */
public interface PushObserver {
    Companion Companion = new Companion(null);

    PushObserver CANCEL = new Companion.None();

    boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException;

    boolean onHeaders(int streamId, List responseHeaders, boolean inFinished);

    boolean onRequest(int streamId, List requestHeaders);

    void onReset(int streamId, ErrorCode errorCode);

    final class Companion {
        /**
         * Ignores the marker and delegates to the no-argument constructor; the static Companion
         * field is built this way with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
        
        public static final class None implements PushObserver {
            @Override
            public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Consumes exactly byteCount bytes from source, so a following read starts after
                // this pushed data chunk.
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean onRequest(int streamId, List requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onHeaders(int streamId, List responseHeaders, boolean inFinished) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void onReset(int streamId, ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }
        }
    }
    
}
