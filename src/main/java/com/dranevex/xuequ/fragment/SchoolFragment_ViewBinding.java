/*
 * Connects SchoolFragment's view fields to its layout and sends clicks on the district group view
 * to the fragment's onClick. The group view has no field of its own and is kept only so unbind can
 * remove its listener. unbind nulls every bound field and throws if called a second time.
 */
package com.dranevex.xuequ.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  private View schoolDistrictGroupView;

  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    target.mPrimarySchoolTitle = Utils.findRequiredViewAsType(source, R.id.primary_school_title, "field 'mPrimarySchoolTitle'", TextView.class);
    target.mPrimarySchoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.primary_schools, "field 'mPrimarySchoolRecyclerView'", RecyclerView.class);
    target.mMiddleSchoolTitle = Utils.findRequiredViewAsType(source, R.id.middle_school_title, "field 'mMiddleSchoolTitle'", TextView.class);
    target.mMiddleSchoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.middle_schools, "field 'mMiddleSchoolRecyclerView'", RecyclerView.class);
    target.mSchoolDistrictName = Utils.findRequiredViewAsType(source, R.id.school_district_name, "field 'mSchoolDistrictName'", TextView.class);
    target.mNextLabel = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNextLabel'", ImageView.class);
    // The group view is required even though no field holds it, because the click handler depends
    // on it. A layout without this id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.group_school_district, "method 'onClick'");
    schoolDistrictGroupView = view;
    // Debounced, so a second tap that arrives before the first has been handled is dropped instead
    // of starting another page load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mPrimarySchoolTitle = null;
    target.mPrimarySchoolRecyclerView = null;
    target.mMiddleSchoolTitle = null;
    target.mMiddleSchoolRecyclerView = null;
    target.mSchoolDistrictName = null;
    target.mNextLabel = null;

    // Removing the listener means the view no longer references the fragment after unbinding.
    schoolDistrictGroupView.setOnClickListener(null);
    schoolDistrictGroupView = null;
  }
}
