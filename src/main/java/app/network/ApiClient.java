/*
 * Builds and caches two Retrofit instances in static fields. The gateway instance uses an OkHttp
 * client with basic authentication, five-minute timeouts and TLS from the platform trust store,
 * and the backend instance uses a plain client. Both clients pass every request through
 * toServerSetting. Each getter builds its instance on the first call and returns the cached one
 * afterwards, so the credentials and converter of that first call hold for all later callers.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static String environment = "PROD";

    public static Retrofit smppRetrofit = null;
    public static Retrofit mobilityRetrofit = null;

    /**
     * Username and password are used only when the instance is first built. Later calls with a
     * different pair still get the client built with the first pair.
     */
    public static Retrofit getSmppClient(String username, String password) {
        if (smppRetrofit == null) {
            smppRetrofit = new Retrofit.Builder()
                    .baseUrl("https://gateway.example/")
                    .client(createHttpClient(username, password))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return smppRetrofit;
    }

    /**
     * Shares the smppRetrofit cache with getSmppClient. The lenient Gson is created on every call,
     * but it takes effect only if this method runs before getSmppClient has filled the cache.
     */
    public static Retrofit getSmppClientWithGson(String username, String password) {
        Gson gson = new GsonBuilder().setLenient().create();

        if (smppRetrofit == null) {
            smppRetrofit = new Retrofit.Builder()
                    .baseUrl("https://gateway.example/")
                    .client(createHttpClient(username, password))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return smppRetrofit;
    }

    /**
     * Uses a plain client, so no Authorization header or custom TLS setup is applied here.
     */
    public static Retrofit getMobilityClient() {
        if (mobilityRetrofit == null) {
            mobilityRetrofit = new Retrofit.Builder()
                    .baseUrl("https://backend.example/")
                    .client(new OkHttpClient.Builder().addInterceptor(ApiClient::toServerSetting).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mobilityRetrofit;
    }

    /**
     * Builds the HTTP client with basic authentication and certificate validation
     * against the platform's default trust store.
     */
    private static OkHttpClient createHttpClient(String username, String password) {
        try {

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                /*Build the OkHttpClient*/
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(5, TimeUnit.MINUTES);
            builder.connectTimeout(5, TimeUnit.MINUTES);
            // Interceptors run in the order they are added. The Authorization header is therefore
            // set before toServerSetting rewrites the URL, and a redirected request carries the
            // same header.
            builder.addInterceptor(new AuthInterceptor(username, password));
            builder.addInterceptor(ApiClient::toServerSetting);
            // OkHttp needs the trust manager together with the socket factory. If the first
            // manager is not an X509TrustManager, the ClassCastException is wrapped by the catch
            // below.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            return builder.build();

        } catch (Exception e) {
            // Any setup failure is rethrown unchecked, so the getter fails rather than returning a
            // client without this TLS setup.
            throw new RuntimeException(e);
        }
    }

    /**
     * The setting SERVER_SETTING (a system property such as http://127.0.0.1:8080) sends every
     * request of the app's clients to that address, path and query unchanged, instead of the host
     * the code names. Unset, requests go where the code sends them.
     */
    public static final String SERVER_SETTING = "digiserv.server";

    private static Response toServerSetting(Interceptor.Chain chain) throws IOException {
        String server = System.getProperty(SERVER_SETTING);
        Request request = chain.request();
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
