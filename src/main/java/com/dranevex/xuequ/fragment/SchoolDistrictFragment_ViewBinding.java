/*
 * Connects SchoolDistrictFragment's view fields to the views in its inflated layout and forwards
 * clicks on the search box to the fragment's onClick. The constructor looks up each view by id,
 * casts it to its field's type, and keeps the search box so unbind can detach its listener. unbind
 * nulls every bound field and may run only once.
 */
package com.dranevex.xuequ.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SchoolDistrictFragment_ViewBinding implements Unbinder {
  private SchoolDistrictFragment target;

  private View serchBoxView;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the layout or the
   * view has a different type. So a layout edit that drops an id fails at bind time, not later.
   */
  public SchoolDistrictFragment_ViewBinding(final SchoolDistrictFragment target, View source) {
    this.target = target;

    View view;
    target.mPolicyTitle = Utils.findRequiredViewAsType(source, R.id.policy_title, "field 'mPolicyTitle'", TextView.class);
    target.mPolicyContent = Utils.findRequiredViewAsType(source, R.id.policy_content, "field 'mPolicyContent'", TextView.class);
    target.mPolicyUrlsRecyclerView = Utils.findRequiredViewAsType(source, R.id.policy_relative_urls, "field 'mPolicyUrlsRecyclerView'", RecyclerView.class);
    target.mSchoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_school_district, "field 'mSchoolRecyclerView'", RecyclerView.class);
    target.mRelativeRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_school_relatives, "field 'mRelativeRecyclerView'", RecyclerView.class);
    target.mSchoolListTitle = Utils.findRequiredViewAsType(source, R.id.list_school_title, "field 'mSchoolListTitle'", TextView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.serch_box, "field 'mSerchBox' and method 'onClick'");
    target.mSerchBox = view;
    serchBoxView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSchoolListGroup = Utils.findRequiredViewAsType(source, R.id.group_list_school, "field 'mSchoolListGroup'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SchoolDistrictFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late asynchronous callbacks, such as the header image loader, see
    // that the view is gone.
    target.mPolicyTitle = null;
    target.mPolicyContent = null;
    target.mPolicyUrlsRecyclerView = null;
    target.mSchoolRecyclerView = null;
    target.mRelativeRecyclerView = null;
    target.mSchoolListTitle = null;
    target.mHeadImage = null;
    target.mSerchBox = null;
    target.mSchoolListGroup = null;

    // Removing the listener drops the view's reference back to the fragment.
    serchBoxView.setOnClickListener(null);
    serchBoxView = null;
  }
}
