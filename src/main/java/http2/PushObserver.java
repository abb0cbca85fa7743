package http2;

import java.util.List;
import io.Source;
import runtime.Checks;
import runtime.Marker;

/**
 * Listener and handler for push promises.
 */
public interface PushObserver {
    Companion Companion = new Companion(null);

    /**
     * Shared observer that drops every push: data is skipped, and each callback returns true after
     * its null check.
     */
    PushObserver CANCEL = new Companion.None();

    boolean onData(int streamId, Source source, int byteCount, boolean inFinished);

    boolean onHeaders(int streamId, List responseHeaders, boolean inFinished);

    boolean onRequest(int streamId, List requestHeaders);

    void onReset(int streamId, ErrorCode errorCode);

    final class Companion {
        public Companion(Marker marker) {
            this();
        }

        public Companion() {
        }
        
        public static final class None implements PushObserver {
            @Override
            public boolean onData(int streamId, Source source, int byteCount, boolean inFinished) {
                Checks.checkParameter(source, "source");
                // Consumes exactly byteCount bytes so the pushed data is read out of the source
                // rather than left unread.
                source.skip(byteCount);
                return true;
            }

            @Override
            public boolean onRequest(int streamId, List requestHeaders) {
                Checks.checkParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onHeaders(int streamId, List responseHeaders, boolean last) {
                Checks.checkParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void onReset(int streamId, ErrorCode errorCode) {
                Checks.checkParameter(errorCode, "errorCode");
            }
        }
    }
    
}
