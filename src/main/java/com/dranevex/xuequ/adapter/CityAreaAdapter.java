/*
 * Lists city areas with a title and a remotely loaded image, and opens the school district screen
 * for the tapped area. setCityAreas stores the list and refreshes every row. onBindViewHolder
 * copies each area's id and title into the recycled holder, and the holder's click handler reads
 * them back to fill the intent. Because holders are reused, a click always sends whichever area
 * was last bound to that row.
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
import com.dranevex.xuequ.activity.SchoolDistrictActivity;
import com.dranevex.xuequ.constant.ApiParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dranevex.xuequ.model.CityArea;

import java.util.List;

public class CityAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CityArea> cityAreas;

    public CityAreaAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setCityAreas is called the count is zero, so no row is bound against a null list.
        return cityAreas == null ? 0 : cityAreas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_area, parent, false));
    }

    /**
     * The text and the click data are both rewritten on every bind. Skipping either would leave a
     * recycled row showing or opening a previous area.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).textView.setText(cityAreas.get(position).title);
        ((ItemViewHolder) holder).areaId = cityAreas.get(position).id;
        ((ItemViewHolder) holder).areaTitle = cityAreas.get(position).title;
        // The image is cleared first, and only a completed load for the area now bound sets it. A
        // failed load leaves it empty, and a load for an area bound before is cancelled.
        ImageLoader.getInstance().displayImage(cityAreas.get(position).image, ((ItemViewHolder) holder).image, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ((ItemViewHolder) holder).image.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Inner class, so onClick can reach the adapter's context to start the activity.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView image;
        @BindView(R.id.tx)
        TextView textView;

        /**
         * Copied from the area at bind time, because the click handler has no position with which
         * to look the area up.
         */
        private String areaId;
        private String areaTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_city_area)
        public void onClick(View view) {
            // The extras use the shared ApiParams keys: an item source marker, the area id and its
            // title.
            Intent intent = new Intent(context, SchoolDistrictActivity.class);
            intent.putExtra(ApiParams.EXTRA_SOURCE, ApiParams.SOURCE_ITEM);
            intent.putExtra(ApiParams.EXTRA_ID, areaId);
            intent.putExtra(ApiParams.EXTRA_TITLE, areaTitle);
            context.startActivity(intent);
        }
    }

    public void setCityAreas(List<CityArea> cityAreas) {
        // Assigns the caller's list directly and rebinds all rows; passing null empties the list.
        this.cityAreas = cityAreas;
        notifyDataSetChanged();
    }
}
