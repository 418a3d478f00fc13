/*
 * Binding code for QRCameraActivity: bind looks up the scanner and close views, assigns them to
 * the activity's fields and routes close-icon clicks to onViewClicked. The returned unbinder later
 * clears those fields and the listener.
 */
package com.al.serviceappqa.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class QRCameraActivity$$ViewBinder<T extends QRCameraActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CameraUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scanner_view, "field 'scannerView'");
    target.scannerView = finder.castView(view, R.id.scanner_view, "field 'scannerView'");
    // findRequiredView fails fast when the id is absent; the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_close_ico, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = finder.castView(view, R.id.iv_close_ico, "field 'closeBtn'");
    // Kept so unbind can detach this click listener; it holds the close icon, not a root layout.
    unbinder.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected CameraUnbinder<T> createUnbinder(T target) {
    return new CameraUnbinder<T>(target);
  }

  protected static class CameraUnbinder<T extends QRCameraActivity> implements Unbinder {
    private T target;

    View rootView;

    protected CameraUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind call throws, since target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.scannerView = null;
      target.closeBtn = null;

      rootView.setOnClickListener(null);
      rootView = null;

      target = null;
    }
  }
}
