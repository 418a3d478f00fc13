/*
 * Binding code for QRLoginActivity: bind assigns five views to the activity's fields and routes
 * clicks on four of them (scan, fetch id, privacy policy, share) to the single onViewClicked
 * handler, which tells them apart by view id. The unbinder keeps those four clickable views so it
 * can remove their listeners. tvDevID has no listener, so it is not kept.
 */
package com.al.serviceappqa.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class QRLoginActivity$$ViewBinder<T extends QRLoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup follows the same pattern: find the required view, cast it into the field, store
    // it in the unbinder, then attach a debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_scan_qr, "field 'scanQR' and method 'onViewClicked'");
    target.scanQR = finder.castView(view, R.id.btn_scan_qr, "field 'scanQR'");
    unbinder.scanQRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fetch_dev_id, "field 'fetchDevID' and method 'onViewClicked'");
    target.fetchDevID = finder.castView(view, R.id.btn_fetch_dev_id, "field 'fetchDevID'");
    unbinder.fetchDevIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The device-id label is display only, so no listener is set and nothing is stored on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tv_dev_id, "field 'tvDevID'");
    target.tvDevID = finder.castView(view, R.id.tv_dev_id, "field 'tvDevID'");
    view = finder.findRequiredView(source, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy' and method 'onViewClicked'");
    target.btnPrivacyPolicy = finder.castView(view, R.id.btnPrivacyPolicy, "field 'btnPrivacyPolicy'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<T>(target);
  }

  protected static class LoginUnbinder<T extends QRLoginActivity> implements Unbinder {
    private T target;

    View scanQRView;

    View fetchDevIDView;

    View privacyPolicyView;

    View ivShareView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Guards against a second call: after the first, target is null and the stored views are
      // already gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.scanQR = null;
      target.fetchDevID = null;
      target.tvDevID = null;
      target.btnPrivacyPolicy = null;
      target.ivShare = null;

      // Listeners are removed before references are dropped, so the views no longer call into the
      // activity after unbinding.
      scanQRView.setOnClickListener(null);
      scanQRView = null;

      fetchDevIDView.setOnClickListener(null);
      fetchDevIDView = null;

      privacyPolicyView.setOnClickListener(null);
      privacyPolicyView = null;

      ivShareView.setOnClickListener(null);
      ivShareView = null;

      target = null;
    }
  }
}
