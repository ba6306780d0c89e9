// Stand-in for OkGo 3.x (com.lzy.okgo): written from this app's calls.
package com.lzy.okgo.model;

/**
 * What onSuccess and onError get: the converted body on success; on failure the exception
 * (the IOException of the call, or what convertResponse threw).
 */
public final class Response<T> {

    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    /** The failure's message on error, else the HTTP status message. */
    public String message() {
        if (exception != null) {
            return exception.getMessage() != null ? exception.getMessage() : exception.toString();
        }
        return rawResponse != null ? rawResponse.message() : null;
    }

    public Throwable getException() {
        return exception;
    }
}
