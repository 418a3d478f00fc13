/*
 * Binds the two text fields of a WarrantyDetailsAdapter.ViewHolder to the views with ids tv_ctype
 * and tv_wcaty, and returns an unbinder that nulls them. Each field is looked up with
 * findRequiredView and then cast to its declared type; the unbinder keeps the target until unbind
 * clears both fields, and a second unbind throws IllegalStateException.
 */
package com.al.serviceappqa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class WarrantyDetailsAdapter$ViewHolder$$ViewBinder<T extends WarrantyDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WarrantyDetailsAdapter$ViewHolder$$ViewBinder.WarrantyViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ctype, "field 'ctype'");
    target.ctype = finder.castView(view, R.id.tv_ctype, "field 'ctype'");
    view = finder.findRequiredView(source, R.id.tv_wcaty, "field 'wcaty'");
    target.wcaty = finder.castView(view, R.id.tv_wcaty, "field 'wcaty'");
    return unbinder;
  }

  protected WarrantyDetailsAdapter$ViewHolder$$ViewBinder.WarrantyViewHolderUnbinder<T> createUnbinder(T target) {
    return new WarrantyDetailsAdapter$ViewHolder$$ViewBinder.WarrantyViewHolderUnbinder<>(target);
  }

  protected static class WarrantyViewHolderUnbinder<T extends WarrantyDetailsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected WarrantyViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ctype = null;
      target.wcaty = null;
      // Clearing the target is what makes a repeat call fail the check above.
      target = null;
    }

  }

}
