package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static app.testing.Backend.call;

import android.os.Looper;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.model.ConfigResponse;
import app.model.DataEncoder;
import app.model.LoginResponse;
import app.model.SpinStatus;
import app.testing.Backend;
import app.util.AppUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

    /**
     * Runs before any test builds the client, because Backend.start sets the URL property the app
     * reads.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The session token goes out as "Bearer <AppUtils.authToken>"; a token the server never gave is refused. */
    @Test
    public void authorizationHeaderCarriesSessionToken() throws Exception {
        ApiService service = RetrofitProvider.getRetrofit(null).create(ApiService.class);
        JSONObject account = new JSONObject();
        account.put("email", "header@example.com");
        // The account JSON is encoded with DataEncoder before it is sent, and status 201 is what a
        // successful login returns here.
        ApiResponse<LoginResponse> login = call(service.loginByGloin(DataEncoder.encode(account.toString())));
        assertEquals(201, login.body.getStatus());
        JSONObject data = new JSONObject(AppUtils.decodeDoubleBase64(login.body.getData()));
        // The decoded token field contains data's token, and removing that part leaves the session
        // value.
        String session = AppUtils.decodeDoubleBase64(login.body.getToken()).replace(data.getString("token"), "");
        String uid = data.getString("uid");

        // A made-up token must give an unsuccessful answer with a null body.
        AppUtils.authToken = "not-a-session";
        ApiResponse<SpinStatus> refused = call(service.checkSpin(uid));
        assertFalse(refused.isSuccessful());
        assertNull(refused.body);

        AppUtils.authToken = session;
        ApiResponse<SpinStatus> allowed = call(service.checkSpin(uid));
        assertTrue(allowed.isSuccessful());
        // parseInt throws if the spin count is not numeric, which fails the test without an
        // assert.
        Integer.parseInt(allowed.body.getSpinCount());
    }

    /** A call that cannot reach the server ends in onFailure, on the main thread. */
    @Test
    public void unreachableServerReachesOnFailure() {
        // The base URL is swapped on a copy of the builder, so the shared Retrofit used by the
        // other test keeps its address.
        ApiService dead = Backend.OFFLINE.apply(RetrofitProvider.getRetrofit(null).newBuilder())
                .build().create(ApiService.class);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        dead.getConfig().enqueue(new ApiCallback<ConfigResponse>() {
            @Override
            public void onResponse(ApiCall<ConfigResponse> call, ApiResponse<ConfigResponse> response) {
                fail("unexpected response");
            }

            @Override
            public void onFailure(ApiCall<ConfigResponse> call, Throwable t) {
                // The callback must arrive on the main looper even when the request fails.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                failure.set(t);
            }
        });
        // Backend.await idles the main looper until the callback has stored a throwable, and fails
        // after 15 s.
        Backend.await(() -> failure.get() != null);
        assertTrue(failure.get() instanceof IOException);
    }
}
