/*
 * Builds one shared Retrofit instance on first use and hands it out afterwards, unless a VPN is
 * detected. The client stacks the auth and logging interceptors, a disk cache and 60-second
 * timeouts. Responses are parsed by Gson and wrapped through ApiCallAdapterFactory.
 */
package app.api;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.network.ApiCallAdapterFactory;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.happytechapps.plotline.App;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {

    public static Retrofit retrofit;

    public static Retrofit getRetrofit(Activity activity) {
        // A new logger is created on every call, but only the one from the call that builds the
        // instance is attached to the client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (retrofit == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Auth is added before logging, so the logged request already carries the Accept and
            // Authorization headers.
            clientBuilder.addInterceptor(AuthInterceptor.INSTANCE);
            clientBuilder.addInterceptor(interceptor);
            Cache cache = null;
            try {
                File cacheDir = App.instance.getCacheDir();
                File file = new File(cacheDir, "a-cache");
                // Holds up to 10 * 1024 * 1024 = 10,485,760 bytes in the a-cache folder of the app
                // cache directory; if creation throws, cache stays null and the client runs
                // without a cache.
                cache = new Cache(file, 10L * 1024 * 1024);
            } catch (Exception unused) {
                Log.e("e", "Could not create Cache!");
            }
            clientBuilder.cache(cache);
            clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
            clientBuilder.readTimeout(60, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
            OkHttpClient httpClient = clientBuilder.build();
            Gson mGson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();

            String baseUrl = AppUtils.apiBaseUrl;
            // Retrofit checks for null before parsing, so a missing base URL fails with
            // "baseUrl == null"; a base URL whose path does not end in '/' throws too.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(new ApiCallAdapterFactory())
                    .build();
        }

        // The check runs after the instance is built, so callers receive null whenever a VPN is
        // active and must handle it, while the stored instance is kept for later calls.
        if (AppUtils.isVpnActive()) {
            Toast.makeText(activity, "Do not Use VPN", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            return retrofit;
        }
    }
}
