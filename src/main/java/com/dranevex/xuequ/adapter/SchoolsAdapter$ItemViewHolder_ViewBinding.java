/*
 * Stores the row's school name TextView in the holder and clears it on unbind, which throws if the
 * bindings are already cleared.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SchoolsAdapter.ItemViewHolder target;

  public SchoolsAdapter$ItemViewHolder_ViewBinding(SchoolsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no such view, naming the field.
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.school = null;
  }
}
