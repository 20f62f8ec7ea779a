/*
 * Shows policy links as tappable text rows. Each bind builds an HTML anchor from a link's url and
 * title and renders it into the row's text view. setPolicyLinks stores the list and refreshes.
 */
package com.dranevex.xuequ.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevex.xuequ.R;
import com.dranevex.xuequ.model.SchoolDistrict;

import java.util.List;

public class SchoolDistrictPolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SchoolDistrict.PolicyLink> policyLinks;

    public SchoolDistrictPolicyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return policyLinks == null ? 0 : policyLinks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_policy_relatives, parent, false));
    }

    /**
     * Setting the link movement method is what makes the rendered link respond to taps; without it
     * the text shows but the link does nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For url "u" and title "T" this yields <a href='u'>T</a>, shown as the text T linked to
        // u.
        String content = "<a href='" + policyLinks.get(position).url + "'>" + policyLinks.get(position).title + "</a>";
        ((ItemViewHolder) holder).url.setText(Html.fromHtml(content));
        ((ItemViewHolder) holder).url.setMovementMethod(LinkMovementMethod.getInstance());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.url)
        TextView url;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPolicyLinks(List<SchoolDistrict.PolicyLink> list) {
        // Stores the caller's list itself; the count is zero while it is null.
        this.policyLinks = list;
        notifyDataSetChanged();
    }
}
