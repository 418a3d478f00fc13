/*
 * Shows a list of warranty details as rows of two text views. onCreateViewHolder inflates the row
 * layout and its ViewHolder binds both views; onBindViewHolder then writes wcaty and ctype joined
 * by " - " into the first view, and shows the second view with wcgrp only when wcgrp is not empty.
 * The list given to the constructor is kept as is and read by position.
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
import com.al.serviceappqa.models.WarrantyDetails;

import java.util.ArrayList;
import java.util.List;

public class WarrantyDetailsAdapter extends RecyclerView.Adapter<WarrantyDetailsAdapter.ViewHolder> {
    private List<WarrantyDetails> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    public WarrantyDetailsAdapter(Context context, List<WarrantyDetails> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;

    }



    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_ctype)
        TextView ctype;

        @BindView(R.id.tv_wcaty)
        TextView wcaty;



        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

            @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_warranty, viewGroup, false);

        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.ctype.setText(items.get(i).getWcaty() +" - "+items.get(i).getCtype());
        // Both branches set visibility because rows are recycled, and a view hidden for an earlier
        // record would otherwise stay hidden; wcgrp must not be null, since equals is called on
        // it.
        if(items.get(i).getWcgrp().equals("")){
            viewHolder.wcaty.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.wcaty.setVisibility(View.VISIBLE);
            viewHolder.wcaty.setText(items.get(i).getWcgrp());

        }


    }

}
