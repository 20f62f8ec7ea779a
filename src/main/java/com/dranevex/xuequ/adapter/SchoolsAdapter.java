/*
 * Shows school names as one text row each. setSchoolNames replaces the list and refreshes all
 * rows. Until then getItemCount returns zero, so onBindViewHolder is only reached with a list in
 * place.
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

public class SchoolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> schoolNames;
    private Context context;

    public SchoolsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return schoolNames == null ? 0 : schoolNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against parent for its layout params but not attached, as RecyclerView
        // attaches them.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schools, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).school.setText(schoolNames.get(position));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.school)
        TextView school;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSchoolNames(List<String> schoolNames) {
        // The list is held by reference; later edits to it need another set call to show.
        this.schoolNames = schoolNames;
        notifyDataSetChanged();
    }
}
