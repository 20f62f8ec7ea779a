/*
 * Looks up the row's building TextView in an inflated row view and stores it in the holder, then
 * clears it again when the row is unbound.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class ChaoyangBuildingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ChaoyangBuildingAdapter.ItemViewHolder target;

  public ChaoyangBuildingAdapter$ItemViewHolder_ViewBinding(ChaoyangBuildingAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, naming the field in the error message.
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", TextView.class);
  }

  @Override
  public void unbind() {
    ChaoyangBuildingAdapter.ItemViewHolder target = this.target;
    // A second unbind is rejected, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.building = null;
  }
}
