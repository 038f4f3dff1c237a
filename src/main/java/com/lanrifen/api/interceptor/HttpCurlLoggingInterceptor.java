/*
 * Logs each OkHttp call as one Logger.d message: the request as a curl-style command, then the
 * response status, elapsed time, headers and body. The volatile level set through setLevel decides
 * how much is captured. A request header X-Logging-Request-Body or X-Logging-Response-Body with
 * the value "false" turns off that body for one call. intercept writes the request part before
 * proceeding and the response part after it, and isPlaintext keeps binary bodies out of the log.
 */
package com.lanrifen.api.interceptor;

import com.orhanobut.logger.Logger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class HttpCurlLoggingInterceptor implements Interceptor {
    private static final String LOGGING_REQUEST_BODY = "X-Logging-Request-Body";
    private static final String LOGGING_RESPONSE_BODY = "X-Logging-Response-Body";
    private static final String NEW_LINE = "\n";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Read once at the start of intercept, so a setLevel call from another thread only affects
     * calls that start afterwards.
     */
    private volatile Level level;

    /**
     * NONE passes the call through unlogged. BASIC logs the method, URL, status and time. HEADERS
     * adds request and response headers. BODY adds both bodies unless the per-request headers turn
     * them off.
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public HttpCurlLoggingInterceptor() {
        this.level = Level.BODY;
    }

    // Checks up to the first 16 code points of the buffer for non-whitespace control characters.
    private static boolean isPlaintext(Buffer buffer) {
        // Copies at most 64 bytes into a separate buffer, so the caller's buffer is not consumed;
        // 16 code points of up to 4 UTF-8 bytes each fit in 64 bytes. A NUL or other control byte
        // among the first 16 code points yields false, while tabs and newlines pass. A multi-byte
        // sequence cut off at the copy limit raises EOFException, which is reported as false.
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public HttpCurlLoggingInterceptor setLevel(Level level) {
        // Null is rejected so intercept never compares against a null level; Level.NONE is the way
        // to switch logging off.
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Local copy keeps one call on a consistent level even if setLevel runs meanwhile.
        Level level = this.level;
        StringBuilder builder = new StringBuilder();
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean hasRequestBody = false;
        // Any header value other than the exact string "false", including a missing header, keeps
        // body logging on.
        boolean logRequestBody = level == Level.BODY && !"false".equals(request.header(LOGGING_REQUEST_BODY));
        boolean logResponseBody = level == Level.BODY && !"false".equals(request.header(LOGGING_RESPONSE_BODY));
        // At BODY level, headers are printed only while response-body logging is on, so
        // "X-Logging-Response-Body: false" also hides the headers; at BASIC both flags stay false.
        boolean logHeaders = logResponseBody || level == Level.HEADERS;
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            hasRequestBody = true;
        }
        builder.append("curl -X ").append(request.method()).append(" \\\n  ");
        builder.append(request.url()).append(" \\");
        if (logHeaders) {
            if (hasRequestBody) {
                // Content-Type and Content-Length come from the body object, and the header loop
                // below skips those names so they are not printed twice.
                if (requestBody.contentType() != null) {
                    builder.append("\n  -H 'Content-Type: ").append(requestBody.contentType()).append("' \\");
                }
                if (requestBody.contentLength() != -1) {
                    builder.append("\n  -H 'Content-Length: ").append(requestBody.contentLength()).append("' \\");
                }
            }
            Headers headers = request.headers();
            int count = headers.size();
            for (int i = 0; i < count; i++) {
                String name = headers.name(i);
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    builder.append("\n  -H '").append(name).append(": ").append(headers.value(i)).append("' \\");
                }
            }
            if (logRequestBody && hasRequestBody) {
                Buffer requestBuffer = new Buffer();
                // Serializes the body into a local buffer for reading. The charset comes from the
                // content type and falls back to UTF-8 when none is given.
                requestBody.writeTo(requestBuffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                // A binary request body gets no -d line at all.
                if (isPlaintext(requestBuffer)) {
                    builder.append("\n  -d '").append(requestBuffer.readString(charset)).append("'");
                }
            }
        }
        Charset responseCharset = UTF8;
        // Timing covers only chain.proceed up to the response headers, not the later reading of
        // the body.
        long startNs = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            builder.append(NEW_LINE);
            builder.append("\n").append("RESPONSE ").append(response.code()).append(' ').append(response.message());
            builder.append(" (").append(tookMs).append("ms)");
            if (logHeaders) {
                Headers responseHeaders = response.headers();
                for (int i = 0; i < responseHeaders.size(); i++) {
                    builder.append("\n").append("  -H '").append(responseHeaders.name(i)).append(": ").append(responseHeaders.value(i)).append("'");
                }
                if (logResponseBody) {
                    BufferedSource source = responseBody.source();
                    // Pulls the whole body into the source's own buffer without consuming it, so
                    // the caller can still read the response; the clone below reads a copy.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    MediaType responseContentType = responseBody.contentType();
                    if (responseContentType != null) {
                        try {
                            responseCharset = responseContentType.charset(responseCharset);
                        } catch (UnsupportedCharsetException e) {
                            builder.append("\n").append("Couldn't decode the response body; charset is likely malformed.");
                            Logger.d(builder.toString());
                            return response;
                        }
                    }
                    if (!isPlaintext(buffer)) {
                        Logger.d(builder.toString());
                        return response;
                    }
                    // A declared length of 0 prints nothing; an unknown length (-1) still prints
                    // the buffered text.
                    if (responseBody.contentLength() != 0) {
                        builder.append("\n").append("RESPONSE BODY");
                        builder.append("\n").append(buffer.clone().readString(responseCharset));
                    }
                }
            }
            Logger.d(builder.toString());
            return response;
        } catch (Exception e) {
            builder.append("\n").append("HTTP FAILED: " + e);
            Logger.d(builder.toString());
            if (response != null && response.body() != null) {
                response.body().close();
            }
            throw e;
        }
    }
}
