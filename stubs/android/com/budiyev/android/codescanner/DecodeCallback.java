/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback of the code-scanner library
 * (com.budiyev.android:code-scanner), which no registry of this build serves. In the library the
 * callback receives a com.google.zxing.Result; this stand-in hands over the app's scan.ScanResult,
 * which carries the same decoded text (getText()).
 */
package com.budiyev.android.codescanner;

import scan.ScanResult;

public interface DecodeCallback {

    /** Called with the decoded code, as the library does from its decoder thread. */
    void onDecoded(ScanResult result);
}
