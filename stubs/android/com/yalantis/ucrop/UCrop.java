// Stand-in for com.yalantis.ucrop.UCrop (uCrop image cropper), which no registry serves for androidx.
// Only the members the app calls. The real one opens its own crop screen; this one cuts the centred
// region of the asked aspect ratio at once and hands the result to the fragment the same way.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    private static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    private static final int RESULT_ERROR = 96;
    private static final int COMPRESS_QUALITY = 90;

    private final Uri source;
    private final Uri destination;
    private float aspectRatioX;
    private float aspectRatioY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    /**
     * Crops and delivers the result to fragment.onActivityResult(requestCode, RESULT_OK, data),
     * data carrying the output uri (read back with getOutput); on failure the result code is 96
     * (the real RESULT_ERROR) with the Throwable under the real error extra.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        try {
            crop(context);
            // Only the output uri goes into the result. In uCrop, the result also carries the
            // cropped image's width, height, offsets and aspect ratio.
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            // The fragment receives its result inside this call, before start returns. uCrop
            // instead launches its crop activity, and the result arrives later through the
            // activity result.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            data.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, RESULT_ERROR, data);
        }
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private void crop(Context context) throws IOException {
        Bitmap bitmap;
        try (InputStream in = openInput(context, source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int orientation;
        try (InputStream in = openInput(context, source)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            width = bitmap.getHeight();
            height = bitmap.getWidth();
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int cropWidth = width;
        int cropHeight = height;
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if (width * aspectRatioY > height * aspectRatioX) {
                cropWidth = Math.round(height * aspectRatioX / aspectRatioY);
            } else {
                cropHeight = Math.round(width * aspectRatioY / aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        try (OutputStream out = openOutput(context, destination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        }
    }

    private static InputStream openInput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return context.getContentResolver().openInputStream(uri);
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return context.getContentResolver().openOutputStream(uri);
    }
}
