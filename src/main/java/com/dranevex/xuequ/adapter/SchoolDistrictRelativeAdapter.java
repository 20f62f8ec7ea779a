/*
 * Lists related links with an image, a title and an outline, and opens the tapped link's url in a
 * viewer app. setRelatedLinks stores the list and refreshes. onBindViewHolder starts the image
 * load and copies the url into the holder, and the holder's click handler turns that url into a
 * view intent. Because the url lives on the recycled holder, each bind must overwrite it.
 */
package com.dranevex.xuequ.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Browser;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranevex.xuequ.model.SchoolDistrict;

import java.util.List;

public class SchoolDistrictRelativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SchoolDistrict.RelatedLink> relatedLinks;

    public SchoolDistrictRelativeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears imageView, then sets the bitmap only when the load for this url completes. A failed
     * load leaves it empty, and a load for a url bound to the view before is cancelled.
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
        return relatedLinks == null ? 0 : relatedLinks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_school_link, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (relatedLinks != null) {
            // The image load only starts here; the title, outline and url are set right away
            // without waiting for the image.
            loadImage(((ItemViewHolder) holder).imageView, relatedLinks.get(position).image);
            ((ItemViewHolder) holder).title.setText(relatedLinks.get(position).title);
            ((ItemViewHolder) holder).content.setText(relatedLinks.get(position).outline);
            ((ItemViewHolder) holder).url = relatedLinks.get(position).url;
        }
    }

    /**
     * Inner class, so the click handler can use the adapter's context.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView imageView;
        @BindView(R.id.school_title)
        TextView title;
        @BindView(R.id.school_outline)
        TextView content;

        /**
         * Set on each bind; it is null until the first bind.
         */
        public String url;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.group_school_relative)
        public void onClick(View view) {
            // Uri.parse throws on a null url, and startActivity throws when no app handles the
            // intent. Both are caught, so the tap then does nothing.
            try {
                Uri uri = Uri.parse(url);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // Tags the intent with this app's package name, which a browser can use to reuse
                // one window for this app's links.
                i.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
                context.startActivity(i);
            } catch (Exception e) {

            }
        }
    }

    public void setRelatedLinks(List<SchoolDistrict.RelatedLink> relatedLinks) {
        // Keeps the caller's list as is and rebinds every row.
        this.relatedLinks = relatedLinks;
        notifyDataSetChanged();
    }
}
