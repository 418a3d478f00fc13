/*
 * RecyclerView adapter that lists IalertDetails as "errorname (severityname)" rows; only the last
 * row shows an insights button. A tap builds a HubblePostRoot from today's date, the stored
 * username and the booking's reporting time and chassis number, then posts it through
 * syncHubbleData. DeviceUtils' shared loading dialog is shown during the call. On HTTP 201 the
 * row's URL opens in a viewer app; any other code or a failure shows an error toast.
 */
package com.al.serviceappqa.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digiserv.R;
import com.al.serviceappqa.models.IalertDetails;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.postModels.HubblePostRoot;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class IalertAdapter extends RecyclerView.Adapter<IalertAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Supplies the reporting time and chassis number for every sync request; it must be non-null
     * by the time the insights button is tapped.
     */
    private OpenBookingModel bookingModel;
    private List<IalertDetails> items = new ArrayList<>();

    public IalertAdapter(Context context, List<IalertDetails> items, OpenBookingModel bookingModel) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.bookingModel = bookingModel;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // e.g. errorname "E42" with severityname "High" displays as "E42 (High)".
        holder.errorcode.setText(items.get(position).getErrorname() + " (" + items.get(position).getSeverityname() + ")");
        // Both branches set visibility because recycled holders keep the previous row's state;
        // e.g. with 3 items, only position 2 (2+1 == 3) shows the button.
        if (position + 1 == items.size()) {
            holder.insights.setVisibility(View.VISIBLE);
        } else {
            holder.insights.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and captures that bind's position; since only the
        // last row shows the button, a tap uses the last item's URL.
        holder.insights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CredentialStore credentialStore = new CredentialStore();
                // A client is built on each tap from the credentials currently held by
                // CredentialStore.
                ApiInterface publicApi = ApiClient.getSmppClient(
                        credentialStore.getUsername(),
                        credentialStore.getPassword())
                        .create(ApiInterface.class);
                // Year, month and day as eight digits, in the device's default time zone.
                SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyyMMdd");
                String today = newDateFormat.format(new Date());
                HubblePostRoot hubblePostRoot = new HubblePostRoot();
                hubblePostRoot.getD().setUserid(credentialStore.getUsername());
                hubblePostRoot.getD().setCreatedDate(today);
                hubblePostRoot.getD().setCreatedTime(bookingModel.getReportingTime());
                hubblePostRoot.getD().setVinno(bookingModel.getChassisNo());
                hubblePostRoot.getD().setJobcardNo("");
                hubblePostRoot.getD().setInwardDoc("");
                hubblePostRoot.getD().setAufart("");
                hubblePostRoot.getD().setAction("HUBBLE REPORT DIGISERV");
                hubblePostRoot.getD().setType("");
                hubblePostRoot.getD().setMessage("");
                // Shown before enqueue; every callback path dismisses it if it is still showing.
                DeviceUtils.showCustomProgressDialog(context, R.string.loading);
                publicApi.syncHubbleData("XMLHttpRequest",hubblePostRoot ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        // Only 201 counts as success, so e.g. a 200 reply still ends in the error
                        // toast. The dismiss inside repeats the one above and does nothing once
                        // the dialog is hidden.
                        if (response.code() == 201) {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            Toast.makeText(context, "Sync success", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(items.get(position).getUrl()));
                            context.startActivity(i);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            Toast.makeText(context, "An error occured", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // A transport or conversion failure clears the loading dialog and shows the
                    // same error toast.
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        Toast.makeText(context, "An error occured", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.adapter_ialert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row holder whose two fields ButterKnife fills through the generated
     * IalertAdapter$ViewHolder$$ViewBinder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_errorcode)
        TextView errorcode;
        @BindView(R.id.btn_insights)
        Button insights;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
