package app.callbacks;

import app.common.AppConstants;

/**
 * What a service call reports back: a result tagged with its request type, or a message with a
 * code.
 */
public interface ResultCallback {
    void onResult(Object result, AppConstants.RequestType type);

    void onError(String message, int code);
}
