/*
 * Finds the row's link TextView and stores it in the holder's url field. unbind clears it and
 * rejects a second call.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolDistrictPolicyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SchoolDistrictPolicyAdapter.ItemViewHolder target;

  public SchoolDistrictPolicyAdapter$ItemViewHolder_ViewBinding(SchoolDistrictPolicyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id, with the field named in the message.
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolDistrictPolicyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url = null;
  }
}
