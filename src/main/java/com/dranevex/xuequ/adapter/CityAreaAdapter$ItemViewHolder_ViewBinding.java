/*
 * Wires a city area row: stores the image and title views in the holder and routes clicks on the
 * whole row to the holder's onClick. unbind clears the views and the listener, so the row no
 * longer reaches the holder.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class CityAreaAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CityAreaAdapter.ItemViewHolder target;

  private View clickView;

  public CityAreaAdapter$ItemViewHolder_ViewBinding(final CityAreaAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.img, "field 'image'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tx, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.item_city_area, "method 'onClick'");
    clickView = view;
    // Clicks pass through a debouncing listener, so a rapid repeat click is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CityAreaAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textView = null;

    // Removes the listener before dropping the view, so later clicks cannot reach the released
    // holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
