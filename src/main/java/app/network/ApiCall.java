package app.network;

/** A request to the server; enqueue sends it and reports the result on the main thread. */
public interface ApiCall<T> {
    void enqueue(ApiCallback<T> callback);
}
