/*
 * Stand-in for com.budiyev.android.codescanner.CodeScannerView of the code-scanner library
 * (com.budiyev.android:code-scanner), which no registry of this build serves. The real view shows
 * the camera preview with a viewfinder frame; there is no camera here, so it is an empty frame
 * that can be placed in a layout and clicked.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
