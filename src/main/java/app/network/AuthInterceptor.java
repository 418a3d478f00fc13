/*
 * Adds a basic-auth header to each request passing through the OkHttp chain. The header value is
 * encoded once in the constructor and reused for every request.
 */
package app.network;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class AuthInterceptor implements Interceptor {
    private String authHeader;

    public AuthInterceptor(String username, String password) {
        authHeader = Credentials.basic(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any Authorization value already present rather than adding a second
        // one.
        Request authenticatedRequest = request.newBuilder().header("Authorization", authHeader).build();
        return chain.proceed(authenticatedRequest);
    }
}
