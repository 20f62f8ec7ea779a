/*
 * Shows keyword search results, each with an icon and a name, and opens the building-and-school
 * screen for the tapped result. The result list and a filter flag are adapter state set by the two
 * setters. Each bind copies a result's type and name into the recycled holder, and the click
 * handler combines those with the flag and fixed ApiParams values into the intent. The flag is
 * read at click time, so a later setter call changes what rows already shown will send.
 */
package com.dranevex.xuequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevex.xuequ.R;
import com.dranevex.xuequ.activity.ChaoyangBuildingAndSchoolActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranevex.xuequ.model.ResultKeyword;

import java.util.List;

public class SerchChaoyangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ResultKeyword> resultKeywords;

    /**
     * False until setResultKeywordsAndFilter sets it. setResultKeywords leaves it unchanged, so a
     * flag set earlier stays in effect.
     */
    private boolean withFilter;

    public SerchChaoyangAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the icon, then sets the bitmap only when the load for this url completes. A failed
     * load leaves it empty, and a load for a url bound to the icon before is cancelled.
     */
    private void loadImage(final ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return resultKeywords == null ? 0 : resultKeywords.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_serch_chaoyang, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type and name are rewritten on each bind, so a recycled row opens the result it
        // currently shows.
        if (resultKeywords != null) {
            ((ItemViewHolder) holder).content.setText(resultKeywords.get(position).name);
            ((ItemViewHolder) holder).keywordType = resultKeywords.get(position).type;
            ((ItemViewHolder) holder).keywordName = resultKeywords.get(position).name;
            // The icon load starts after the text is set, so the name appears without waiting for
            // the image.
            loadImage(((ItemViewHolder) holder).imageView, resultKeywords.get(position).icon);
        }
    }

    /**
     * Inner class, so onClick reads the adapter's context and its current withFilter value.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.icon)
        ImageView imageView;

        private String keywordType;
        private String keywordName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.content)
        public void onClick(View view) {
            Intent intent = new Intent(context, ChaoyangBuildingAndSchoolActivity.class);
            intent.putExtra(ApiParams.EXTRA_SOURCE, ApiParams.SOURCE_ITEM);
            // The id comes from ApiParams rather than from the result; only the type, the filter
            // and the name vary per tap.
            intent.putExtra(ApiParams.EXTRA_ID, ApiParams.CHAOYANG_ID);
            intent.putExtra(ApiParams.EXTRA_TYPE, keywordType);
            // With the flag off, the filter extra is an empty string rather than absent.
            intent.putExtra(ApiParams.EXTRA_FILTER, withFilter ? ApiParams.FILTER_ON : "");
            intent.putExtra(ApiParams.EXTRA_NAME, keywordName);
            // The name is sent twice, under both the name key and the title key.
            intent.putExtra(ApiParams.EXTRA_TITLE, keywordName);
            context.startActivity(intent);
        }
    }

    public void setResultKeywords(List<ResultKeyword> resultKeywords) {
        // Replaces only the list; the filter flag keeps its last value.
        this.resultKeywords = resultKeywords;
        notifyDataSetChanged();
    }

    public void setResultKeywordsAndFilter(List<ResultKeyword> resultKeywords, boolean withFilter) {
        // Both values change before a single refresh, so rows and later clicks see them together.
        this.resultKeywords = resultKeywords;
        this.withFilter = withFilter;
        notifyDataSetChanged();
    }
}
