/*
 * Receives one ApiCall result: onResponse for any HTTP answer, onFailure when no usable answer
 * came back.
 */
package app.network;

public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
