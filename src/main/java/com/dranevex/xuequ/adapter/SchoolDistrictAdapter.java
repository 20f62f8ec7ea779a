/*
 * Shows a district's school district names as buttons and opens the school screen for the tapped
 * name. The district id is fixed at construction and shared by every row, while each holder keeps
 * the name last bound to it. The click handler combines the two into the intent. setDistrictNames
 * replaces the list and refreshes all rows.
 */
package com.dranevex.xuequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevex.xuequ.R;
import com.dranevex.xuequ.activity.SchoolActivity;
import com.dranevex.xuequ.constant.ApiParams;

import java.util.List;

public class SchoolDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> districtNames;
    /**
     * The same for all rows; it is sent as the id extra on every click.
     */
    private String districtId;

    public SchoolDistrictAdapter(Context context, String districtId) {
        this.context = context;
        this.districtId = districtId;
    }

    @Override
    public int getItemCount() {
        return districtNames == null ? 0 : districtNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_district, parent, false));
    }

    /**
     * The count is zero until a list is set, so this runs only with a list present. The name is
     * stored again on each bind, so a recycled button opens its current name.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).button.setText(districtNames.get(position));
        ((ItemViewHolder) holder).districtName = districtNames.get(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.school_district_name)
        Button button;

        public String districtName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.school_district_name)
        public void onClick(View view) {
            // Sends the adapter-wide id together with this row's name, so two rows' intents differ
            // only in the name extra.
            Intent intent = new Intent(context, SchoolActivity.class);
            intent.putExtra(ApiParams.EXTRA_SOURCE, ApiParams.SOURCE_ITEM);
            intent.putExtra(ApiParams.EXTRA_ID, districtId);
            intent.putExtra(ApiParams.EXTRA_NAME, districtName);
            context.startActivity(intent);
        }
    }

    public void setDistrictNames(List<String> districtNames) {
        this.districtNames = districtNames;
        notifyDataSetChanged();
    }
}
