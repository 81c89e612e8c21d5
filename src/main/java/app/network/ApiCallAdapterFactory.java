/*
 * Retrofit asks get about each service method's return type; for ApiCall<T> it returns an adapter
 * whose response type is T, and adapt wraps each Retrofit Call in a MainThreadCall. That wrapper
 * forwards enqueue to the Call and reposts both outcomes through one shared main-looper Handler.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets ApiService methods return ApiCall: wraps Retrofit's Call and hands each result to the
 * callback on the main looper, whatever platform Retrofit detects.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it tries the
        // next registered factory.
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("ApiCall return type must be parameterized as ApiCall<T>");
        }
        // For ApiCall<List<Story>> this yields List<Story>, the type the converter parses the body
        // into; a wildcard such as ApiCall<? extends Story> yields Story.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new MainThreadCall<>(call, mainHandler);
            }
        };
    }

    static final class MainThreadCall<T> implements ApiCall<T> {
        private final Call<T> call;
        private final Handler handler;

        MainThreadCall(Call<T> call, Handler handler) {
            this.call = call;
            this.handler = handler;
        }

        @Override
        public void enqueue(ApiCallback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Error statuses arrive here too, not in onFailure, so callers must check
                    // isSuccessful before using the body.
                    handler.post(() -> callback.onResponse(MainThreadCall.this,
                            new ApiResponse<>(response.isSuccessful(), response.body())));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    // Network errors and failures to build the request or read the reply arrive
                    // here.
                    handler.post(() -> callback.onFailure(MainThreadCall.this, t));
                }
            });
        }
    }
}
