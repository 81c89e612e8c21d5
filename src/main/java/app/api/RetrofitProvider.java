package app.api;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import app.util.AppUtils;

import com.happytechapps.plotline.App;

import i9.a_2;
import i9.c_2;
import i9.j_2;
import i9.v_2;
import i9.w_2;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l9.o;
import l9.p_2;

import pc.c0_2;
import pc.e_2;

import zb.t_2;
import zb.x_2;

public final class RetrofitProvider {

    public static c0_2 retrofit;

    /**
     * Builds the client once and keeps it in a static field. The VPN check still runs on every
     * call and returns null, so callers must handle null.
     */
    public static c0_2 getRetrofit(Activity activity) {
        mc.b_2 interceptor = new mc.b_2();

        interceptor.b = 4;
        if (retrofit == null) {
            x_2.a_2 clientBuilder = new x_2.a_2();
            clientBuilder.c.add(AuthInterceptor.INSTANCE);
            clientBuilder.c.add(interceptor);
            zb.c_2 cache = null;
            // If the cache cannot be created, the failure is logged and the client is built with a
            // null cache.
            try {
                File cacheDir = App.f.getCacheDir();
                File file = new File(cacheDir, "a-cache");
                cache = new zb.c_2(file);
            } catch (Exception unused) {
                Log.e("e", "Could not create Cache!");
            }
            clientBuilder.k = cache;
            clientBuilder.s = ac.c_2.b();
            clientBuilder.t = ac.c_2.b();
            clientBuilder.u = ac.c_2.b();
            x_2 httpClient = new x_2(clientBuilder);
            k9.f_2 defaults = k9.f_2.e;
            v_2 defaultMode = v_2.DEFAULT;
            c_2 identityMode = c_2.IDENTITY;
            HashMap hashMap = new HashMap();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // Both source lists are empty, so arrayList3 ends up holding only the three date
            // adapters added below.
            arrayList3.addAll(arrayList);
            Collections.reverse(arrayList3);
            ArrayList arrayList4 = new ArrayList(arrayList2);
            Collections.reverse(arrayList4);
            arrayList3.addAll(arrayList4);
            a_2 dateType = new a_2(Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            a_2 timestampType = new a_2(Timestamp.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            a_2 sqlDateType = new a_2(java.sql.Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            w_2 factory = o.a;
            arrayList3.add(new p_2(Date.class, dateType));
            arrayList3.add(new p_2(Timestamp.class, timestampType));
            arrayList3.add(new p_2(java.sql.Date.class, sqlDateType));
            j_2 mGson = new j_2(defaults, identityMode, hashMap, defaultMode,arrayList,arrayList2, arrayList3);


            x_2 client = httpClient;
            pc.x_2 platform = pc.x_2.c;

            List converterFactories = new ArrayList();

            List callAdapterFactories = new ArrayList();
            String baseUrl = AppUtils.apiBaseUrl;
            // The null check comes before parsing, so a missing base URL fails with this message.
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            t_2.a_2 urlBuilder = new t_2.a_2();
            urlBuilder.d(null, baseUrl);
            t_2 httpUrl = urlBuilder.a();
            List<String> list = httpUrl.g;
            // The last path segment is empty only when the URL ends in '/'. A path ending "api/"
            // passes, while one ending "api" throws.
            if (!"".equals(list.get(list.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
            converterFactories.add(new qc.a_2(mGson));
            Executor callbackExecutor = platform.a();
            ArrayList arrayList5 = new ArrayList(callAdapterFactories);
            pc.j_2 mCallAdapterFactory = new pc.j_2(callbackExecutor);
            // Caller factories (none here) come first, then the platform defaults.
            arrayList5.addAll(platform.a ? Arrays.asList(e_2.a, mCallAdapterFactory) : Collections.singletonList(mCallAdapterFactory));
            // Capacity counts the built-in converter, the Gson converter and the optional platform
            // one: 3 when platform.a is true, otherwise 2.
            int size = converterFactories.size() + 1 + (platform.a ? 1 : 0);
            ArrayList arrayList6 = new ArrayList(size);
            // Retrofit consults converters in list order, so the built-in one takes precedence
            // over Gson and the platform one is tried last.
            arrayList6.add(new pc.a_2());
            arrayList6.addAll(converterFactories);
            arrayList6.addAll(platform.a ? Collections.singletonList(pc.t_2.a) : Collections.emptyList());

            retrofit = new c0_2(client, httpUrl, Collections.unmodifiableList(arrayList6), Collections.unmodifiableList(arrayList5), callbackExecutor);
        }

        if (AppUtils.isVpnActive()) {
            Toast.makeText(activity, "Do not Use VPN", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            return retrofit;
        }
    }
}
