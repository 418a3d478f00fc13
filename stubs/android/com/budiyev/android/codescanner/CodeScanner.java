/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner of the code-scanner library
 * (com.budiyev.android:code-scanner), which no registry of this build serves. The library drives
 * the camera (a device) and decodes the frames it shows. Here there is no camera: decode(text)
 * plays the part of the camera seeing a code with that text, and current() reaches the scanner
 * whose preview was started last, so a run or a test can hand it a code.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import scan.ScanResult;

public class CodeScanner {

    private static CodeScanner current;

    private final Context context;
    private final CodeScannerView scannerView;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    /** The scanner whose preview was started last and not released since, or null. */
    public static CodeScanner current() {
        return current;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
        current = this;
    }

    public void releaseResources() {
        previewActive = false;
        if (current == this) {
            current = null;
        }
    }

    /**
     * The camera sees a code with this text. As in the library's default single-scan mode, a code
     * is decoded only while the preview runs, and decoding stops the preview until startPreview()
     * is called again. Returns whether the code was handed to the decode callback.
     */
    public boolean decode(String text) {
        if (!previewActive || decodeCallback == null) {
            return false;
        }
        previewActive = false;
        decodeCallback.onDecoded(new ScanResult(text));
        return true;
    }
}
