/*
 * Binds a district row's single button both as the holder's button field and as the click source,
 * routing taps to the holder's onClick. unbind clears both and throws if called twice.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolDistrictAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SchoolDistrictAdapter.ItemViewHolder target;

  private View clickView;

  public SchoolDistrictAdapter$ItemViewHolder_ViewBinding(final SchoolDistrictAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then throws if the view at
    // this id is not a Button.
    view = Utils.findRequiredView(source, R.id.school_district_name, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.school_district_name, "field 'button'", Button.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDistrictAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // Detaching the listener first means a later tap cannot reach the released holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
