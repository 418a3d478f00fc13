/*
 * Connects each view field of a JobStatusAdapter.ViewHolder to the view with the matching id in a
 * source, and returns an unbinder that later clears those same fields. bind builds the unbinder
 * first, then does one lookup and one cast per field, so a source lacking any of the ids fails
 * during binding rather than leaving a field null. The unbinder holds the target until unbind
 * runs; that call nulls every field bind set and then drops the target, so each unbinder works
 * once.
 */
package com.al.serviceappqa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;

public class JobStatusAdapter$ViewHolder$$ViewBinder<T extends JobStatusAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only keeps the target, so making it before any lookup does not depend on the
    // fields bound below.
    JobStatusAdapter$ViewHolder$$ViewBinder.JobStatusViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two calls: findRequiredView locates the view by id in source, and castView
    // converts it to the field's declared type; the quoted text names the field in any error from
    // either call.
    view = finder.findRequiredView(source, R.id.custName, "field 'custName'");
    target.custName = finder.castView(view, R.id.custName, "field 'custName'");
    view = finder.findRequiredView(source, R.id.rjcId, "field 'rjcID'");
    target.rjcID = finder.castView(view, R.id.rjcId, "field 'rjcID'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.regNo, "field 'regNo'");
    target.regNo = finder.castView(view, R.id.regNo, "field 'regNo'");
    view = finder.findRequiredView(source, R.id.person_attended, "field 'attendedPerson'");
    target.attendedPerson = finder.castView(view, R.id.person_attended, "field 'attendedPerson'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.quote_num, "field 'quoteNum'");
    target.quoteNum = finder.castView(view, R.id.quote_num, "field 'quoteNum'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.tat, "field 'tat'");
    target.tat = finder.castView(view, R.id.tat, "field 'tat'");
    view = finder.findRequiredView(source, R.id.gate_in_time, "field 'gateInTime'");
    target.gateInTime = finder.castView(view, R.id.gate_in_time, "field 'gateInTime'");
    view = finder.findRequiredView(source, R.id.gate_in_date, "field 'gateInDate'");
    target.gateInDate = finder.castView(view, R.id.gate_in_date, "field 'gateInDate'");
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    // castView is generic and takes its type from the assignment, so the same pattern yields an
    // ImageView here and a Button for btnexitpass.
    view = finder.findRequiredView(source, R.id.job_card_estimate, "field 'imgJobCardEstimate'");
    target.imgJobCardEstimate = finder.castView(view, R.id.job_card_estimate, "field 'imgJobCardEstimate'");
    view = finder.findRequiredView(source, R.id.total_rot_hrs, "field 'totalRotHrs'");
    target.totalRotHrs = finder.castView(view, R.id.total_rot_hrs, "field 'totalRotHrs'");
    view = finder.findRequiredView(source, R.id.btn_gate_pass_exit, "field 'btnexitpass'");
    target.btnexitpass = finder.castView(view, R.id.btn_gate_pass_exit, "field 'btnexitpass'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return a different unbinder for the same target.
   */
  protected JobStatusAdapter$ViewHolder$$ViewBinder.JobStatusViewHolderUnbinder<T> createUnbinder(T target) {
    return new JobStatusAdapter$ViewHolder$$ViewBinder.JobStatusViewHolderUnbinder<>(target);
  }

  protected static class JobStatusViewHolderUnbinder<T extends JobStatusAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected JobStatusViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A second unbind fails here, because the first call sets target to null as its last step.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.custName = null;
      target.rjcID = null;
      target.phoneNumber = null;
      target.regNo = null;
      target.attendedPerson = null;
      target.status = null;
      target.quoteNum = null;
      target.order_num = null;
      target.tat = null;
      target.gateInTime = null;
      target.gateInDate = null;
      target.cost = null;
      target.imgJobCardEstimate = null;
      target.totalRotHrs = null;
      target.btnexitpass = null;
      // Dropping the reference releases the view holder and marks this unbinder as spent.
      target = null;
    }

  }

}
