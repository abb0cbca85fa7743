/*
 * Carries the stream's reset error code both in the exception message and in a public field that
 * callers can inspect.
 */
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import kotlin.jvm.internal.Intrinsics;

/** Thrown when a stream was reset. */
public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
