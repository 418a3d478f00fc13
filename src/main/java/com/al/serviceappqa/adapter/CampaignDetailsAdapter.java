/*
 * RecyclerView adapter that shows one row per CampaignDetails: its reason followed by its
 * Zcompnumber in parentheses. Each row inflates adapter_campaign, and ButterKnife binds tv_reason
 * into the ViewHolder when the holder is created.
 */
package com.al.serviceappqa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.al.digiserv.R;
import com.al.serviceappqa.models.CampaignDetails;

import java.util.ArrayList;
import java.util.List;

public class CampaignDetailsAdapter extends RecyclerView.Adapter<CampaignDetailsAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The constructor replaces this default with the caller's list by reference, so later changes
     * to that list appear after a notify call; a null list makes getItemCount throw.
     */
    private List<CampaignDetails> items = new ArrayList<>();

    public CampaignDetailsAdapter(Context context, List<CampaignDetails> items) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // e.g. reason "Battery" and number "123" display as "Battery (123)"; null values appear as
        // "null" through string concatenation.
        holder.reason.setText(items.get(position).getReason()+" (" +items.get(position).getZcompnumber()+")");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        View view =layoutInflater.inflate(R.layout.adapter_campaign,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reason)
        TextView reason;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
