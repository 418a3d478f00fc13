/*
 * Finds each required view in source by id, casts it and stores it in the matching LoginActivity
 * field. bind returns an unbinder that later clears those fields. findRequiredView fails with the
 * quoted field description when an id is absent, so every id here must exist in the layout being
 * bound. unbind may run only once; a second call throws.
 */
package com.al.serviceappqa.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

/**
 * Binds the four PIN boxes, the delete key, the 0 key and the two links. No click is bound here;
 * LoginActivity sets its listeners itself.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so that it holds target for unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view local is reused for each of the eight lookups.
    view = finder.findRequiredView(source, R.id.edt_p1, "field 'edtP1'");
    target.edtP1 = finder.<EditText>castView(view, R.id.edt_p1, "field 'edtP1'");
    view = finder.findRequiredView(source, R.id.edt_p2, "field 'edtP2'");
    target.edtP2 = finder.<EditText>castView(view, R.id.edt_p2, "field 'edtP2'");
    view = finder.findRequiredView(source, R.id.edt_p3, "field 'edtP3'");
    target.edtP3 = finder.<EditText>castView(view, R.id.edt_p3, "field 'edtP3'");
    view = finder.findRequiredView(source, R.id.edt_p4, "field 'edtP4'");
    target.edtP4 = finder.<EditText>castView(view, R.id.edt_p4, "field 'edtP4'");
    view = finder.findRequiredView(source, R.id.imv_delete, "field 'imvDelete'");
    target.imvDelete = finder.<ImageView>castView(view, R.id.imv_delete, "field 'imvDelete'");
    view = finder.findRequiredView(source, R.id.tv_num0, "field 'tvNum0'");
    target.tvNum0 = finder.<TextView>castView(view, R.id.tv_num0, "field 'tvNum0'");
    view = finder.findRequiredView(source, R.id.forgotPin, "field 'forgotPin'");
    target.forgotPin = finder.<TextView>castView(view, R.id.forgotPin, "field 'forgotPin'");
    view = finder.findRequiredView(source, R.id.tvReportProblem, "field 'tvReportProblem'");
    target.tvReportProblem = finder.<TextView>castView(view, R.id.tvReportProblem, "field 'tvReportProblem'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.edtP1 = null;
      target.edtP2 = null;
      target.edtP3 = null;
      target.edtP4 = null;
      target.imvDelete = null;
      target.tvNum0 = null;
      target.forgotPin = null;
      target.tvReportProblem = null;

      // Dropping the reference marks this unbinder as used and stops it holding the activity.
      target = null;
    }
  }
}
