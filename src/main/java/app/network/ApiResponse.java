package app.network;

/** An HTTP answer; body is the parsed reply of a 2xx answer, else null. */
public final class ApiResponse<T> {
    public final T body;
    private final boolean successful;

    public ApiResponse(boolean successful, T body) {
        this.successful = successful;
        this.body = body;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
