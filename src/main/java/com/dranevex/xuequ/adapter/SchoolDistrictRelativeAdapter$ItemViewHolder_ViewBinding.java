/*
 * Connects a related-link row: stores its image, title and outline views in the holder and sends
 * taps on the row group to the holder's onClick. unbind nulls those views, detaches the listener
 * and throws if called a second time.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolDistrictRelativeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SchoolDistrictRelativeAdapter.ItemViewHolder target;

  private View clickView;

  public SchoolDistrictRelativeAdapter$ItemViewHolder_ViewBinding(final SchoolDistrictRelativeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, naming the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.school_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.school_outline, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.group_school_relative, "method 'onClick'");
    clickView = view;
    // The listener is debounced, so a rapid repeat tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDistrictRelativeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.content = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
