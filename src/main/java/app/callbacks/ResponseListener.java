/*
 * Callback interface that hands back a single untyped result object.
 */
package app.callbacks;

public interface ResponseListener {
    void onResponse(Object result);
}
