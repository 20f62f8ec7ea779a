/*
 * Shows a list of building names as one text row each in a RecyclerView. setBuildingNames stores
 * the list and refreshes all rows. getItemCount and onBindViewHolder read that same list, so the
 * count stays zero and nothing is bound until a list is set.
 */
package com.dranevex.xuequ.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevex.xuequ.R;

import java.util.List;

public class ChaoyangBuildingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> buildingNames;
    private Context context;

    public ChaoyangBuildingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return buildingNames == null ? 0 : buildingNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent to get its layout params but does not attach the row, since
        // RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buildings_chaoyang, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (buildingNames != null) {
            ((ItemViewHolder) holder).building.setText(buildingNames.get(position));
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.building)
        TextView building;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setBuildingNames(List<String> buildingNames) {
        // The caller's list is kept by reference, so later edits to it show only after another
        // refresh.
        this.buildingNames = buildingNames;
        notifyDataSetChanged();
    }
}
