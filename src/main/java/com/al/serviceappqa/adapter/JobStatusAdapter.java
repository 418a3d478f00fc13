/*
 * Shows a list of job status records as rows with customer, vehicle, order, cost and timing
 * details, and lets a user open an estimate screen or request a gate pass exit for a row.
 * onBindViewHolder fills a row from the record at its position and wires two click handlers: one
 * starts JobCardEstimateACtivity with the record's fields as extras, the other starts a background
 * ServiceCallTask with this adapter as its callback and flags the clicked record. The task's
 * outcome comes back through onResult, which shows an error or success alert and, once the user
 * confirms a success, removes the flagged records and refreshes the list. The list passed in is
 * kept, not copied, so these removals also change the caller's list.
 */
package com.al.serviceappqa.adapter;

import app.callbacks.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.JobCardEstimateACtivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.GatePass;
import com.al.serviceappqa.models.JobStatus;

import app.async.ServiceCallTask;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.DateHelper;
import app.common.DeviceUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JobStatusAdapter extends RecyclerView.Adapter<JobStatusAdapter.ViewHolder> implements ResultCallback{
    private List<JobStatus> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public JobStatusAdapter(Context context, List<JobStatus> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tat)
        TextView tat;

        @BindView(R.id.custName)
        TextView custName;

        @BindView(R.id.rjcId)
        TextView rjcID;

        @BindView(R.id.phoneNumber)
        TextView phoneNumber;

        @BindView(R.id.regNo)
        TextView regNo;

        @BindView(R.id.person_attended)
        TextView attendedPerson;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.quote_num)
        TextView quoteNum;

        @BindView(R.id.order_num)
        TextView order_num;

        @BindView(R.id.gate_in_time)
        TextView gateInTime;

        @BindView(R.id.gate_in_date)
        TextView gateInDate;

        @BindView(R.id.cost)
        TextView cost;

        @BindView(R.id.job_card_estimate)
        ImageView imgJobCardEstimate;

        @BindView(R.id.total_rot_hrs)
        TextView totalRotHrs;

        @BindView(R.id.btn_gate_pass_exit)
        Button btnexitpass;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, so they are ready before
         * onBindViewHolder reads them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are built against it.
        View view = inflater.inflate(R.layout.activity_job_status_row_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onError(String message, int duration) {
        Toast.makeText(context,message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(Object object, AppConstants.RequestType type) {
        // The loading dialog is a static field in DeviceUtils, so it is dismissed only when one
        // exists and is still showing.
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }

        // Only the first element's type and message are read: "E", ignoring case, gives a warning
        // alert, "S" a success alert, and any other type, or a null or empty list, shows nothing.
        List<GatePass> result = (ArrayList<GatePass>) object;
        if (result != null && result.size() > 0) {
            if(!TextUtils.isEmpty(result.get(0).getType()) && result.get(0).getType().equalsIgnoreCase("E")) {
                AlertDialogs.showAlert(context, result.get(0).getMessage(), R.drawable.alert_warning_icon);
            }
            else if(!TextUtils.isEmpty(result.get(0).getType()) && result.get(0).getType().equalsIgnoreCase("S")){
                AlertDialogs.showAlertWithCallback(context, result.get(0).getMessage(), R.drawable.alert_success_icon, new AlertDialogs.OkCallback() {
                    @Override
                    public void onConfirm() {
                        if(items != null) {
                            // Iterating over a copy lets items.remove run inside the loop without
                            // a ConcurrentModificationException; notifyDataSetChanged then redraws
                            // every row, since the positions of removed rows are not tracked.
                            for (JobStatus jobStatus : new ArrayList<JobStatus>(items)) {
                                // Removes the row flagged by the latest exit button click.
                                if ((jobStatus != null) && jobStatus.isDeletionSelected()) {
                                    items.remove(jobStatus);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }

        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.custName.setText(items.get(i).getName1());
        viewHolder.rjcID.setText(items.get(i).getKunnr());
        viewHolder.phoneNumber.setText(items.get(i).getMobno());
        viewHolder.regNo.setText(items.get(i).getVhreg());
        viewHolder.attendedPerson.setText(items.get(i).getSognm());
        viewHolder.status.setText(items.get(i).getOrderstsdesc());
        viewHolder.quoteNum.setText(items.get(i).getQutno());
        viewHolder.order_num.setText(items.get(i).getDbmno());
        viewHolder.totalRotHrs.setText(items.get(i).getTatjc());
        // Cost reads as actqt followed by actjc in brackets, for example "1200(1350)".
        viewHolder.cost.setText(items.get(i).getActqt() + "(" + items.get(i).getActjc()+")");
        viewHolder.gateInTime.setText(items.get(i).getReptm());
        // The date view shows repdt and reptm joined by a space, while gateInTime shows reptm
        // alone.
        viewHolder.gateInDate.setText(items.get(i).getRepdt()+" "+items.get(i).getReptm());
        viewHolder.imgJobCardEstimate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra comes from the record at position i as captured when this row was
                // bound.
                Intent intent = new Intent(context, JobCardEstimateACtivity.class);
                intent.putExtra("srpid", items.get(i).getSrpid());
                intent.putExtra("jobcd", items.get(i).getDbmno());
                intent.putExtra("customercode", items.get(i).getKunnr());
                intent.putExtra("vehreg", items.get(i).getVhreg());
                intent.putExtra("mobno", items.get(i).getMobno());
                intent.putExtra("customerName", items.get(i).getName1());
                intent.putExtra("address", items.get(i).getAddrs());
                intent.putExtra("reptm", items.get(i).getReptm());
                intent.putExtra("repdt", items.get(i).getRepdt());
                context.startActivity(intent);
            }
        });
        // The turnaround shown is tatjc plus 4, read as hours, turned into whole seconds with
        // half-up rounding and split into days and hh:mm:ss. For example tatjc "2.5" gives 6.5
        // hours, 23400 seconds, 0 days, 6 hours, 390 − 360 = 30 minutes and 23400 − 23400 = 0
        // seconds, shown as "0D 06:30:00". tatjc must parse as a decimal number, or new BigDecimal
        // throws NumberFormatException.
        if(items.get(i).getTatjc() != null) {
            double a = 4;
            BigDecimal bigDecimalA = BigDecimal.valueOf(a);
            BigDecimal convertRot = new BigDecimal(items.get(i).getTatjc());
            convertRot = convertRot.add(bigDecimalA);
            BigDecimal multiplyValue = new BigDecimal(3600);

            long actualTimeInSec = (convertRot.multiply(multiplyValue)).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();

            int diffDays = (int) (TimeUnit.SECONDS.toDays(actualTimeInSec));
            // Each unit subtracts the larger units already counted (hours minus days×24, minutes
            // minus hours×60, seconds minus minutes×60), so each part stays within its range.
            long diffHours = (TimeUnit.SECONDS.toHours(actualTimeInSec) - (diffDays * 24));
            long diffMinutes = (TimeUnit.SECONDS.toMinutes(actualTimeInSec) - (TimeUnit.SECONDS.toHours(actualTimeInSec) * 60));
            long diffSeconds = (TimeUnit.SECONDS.toSeconds(actualTimeInSec) - (TimeUnit.SECONDS.toMinutes(actualTimeInSec) * 60));
            String gatePassStartTime = null;
            // If the date or time cannot be parsed, the stack trace is printed and
            // gatePassStartTime stays null, which string concatenation writes as "null" inside the
            // brackets.
            try {
                gatePassStartTime = DateHelper.getTimeDifference(items.get(i).getRepdt(), items.get(i).getReptm());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            viewHolder.tat.setText(diffDays + "D " + String.format(Locale.getDefault(), "%02d", diffHours) + ":" + String.format(Locale.getDefault(), "%02d", diffMinutes) + ":" + String.format(Locale.getDefault(), "%02d", diffSeconds)+"("+ gatePassStartTime+")");
        }

        // Visibility is set in both branches because a recycled row can still carry the state of
        // the record it showed before; the exit button shows only when the status equals "Pending
        // for Delivery", ignoring case.
        if(items.get(i).getOrderstsdesc().equalsIgnoreCase("Pending for Delivery")){
            viewHolder.btnexitpass.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.btnexitpass.setVisibility(View.GONE);
        }

        viewHolder.btnexitpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter is passed as the callback, so the outcome arrives in
                // onResult.
                ServiceCallTask serviceCallTask = new ServiceCallTask(AppConstants.RequestType.GATEPASS_EXIT, JobStatusAdapter.this, context);
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks; it sends the
                // user profile held by MainActivity and the record's dbmno.
                serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, MainActivity.getInstance().userProfile, items.get(i).getDbmno());
                // The flag marks the row so that a later "S" result removes it from the list;
                // rows flagged by earlier clicks are cleared first.
                for (JobStatus jobStatus : items) {
                    jobStatus.setDeletionSelected(false);
                }
                items.get(i).setDeletionSelected(true);

            }
        });
    }
}
