/*
 * Connects the search screen's fields to the views of its layout and routes their clicks. The
 * constructor finds each view by id, casts it to the field's type and stores it in the target. The
 * five clickable views also get a listener that forwards to target.onClick, and they are kept in
 * this object. unbind reverses this: it clears the target's view fields and detaches the kept
 * listeners, and it may be called only once.
 */
package com.dranevex.xuequ.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SerchChaoyangFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SerchChaoyangFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View magnifyView;
  private View clearView;
  private View cancelView;
  private View beforeView;
  private View afterView;

  public SerchChaoyangFragment_ViewBinding(final SerchChaoyangFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.magnify, "field 'mSerchIcon' and method 'onClick'");
    target.mSerchIcon = Utils.castView(view, R.id.magnify, "field 'mSerchIcon'", ImageView.class);
    magnifyView = view;
    // The debouncing listener drops clicks that come too soon after another, then hands the view
    // to the screen's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text has no click handler, so it is found and cast in one step and is not kept
    // here.
    target.mEditTv = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClearIcon' and method 'onClick'");
    target.mClearIcon = Utils.castView(view, R.id.clear, "field 'mClearIcon'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before, "field 'mButtonBefore' and method 'onClick'");
    target.mButtonBefore = Utils.castView(view, R.id.before, "field 'mButtonBefore'", Button.class);
    beforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after, "field 'mButtonAfter' and method 'onClick'");
    target.mButtonAfter = Utils.castView(view, R.id.after, "field 'mButtonAfter'", Button.class);
    afterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResultRcv = Utils.findRequiredViewAsType(source, R.id.serch_result_list, "field 'mResultRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SerchChaoyangFragment target = this.target;
    // A second call fails here instead of reaching the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSerchIcon = null;
    target.mEditTv = null;
    target.mClearIcon = null;
    target.mCancelTv = null;
    target.mButtonBefore = null;
    target.mButtonAfter = null;
    target.mResultRcv = null;

    magnifyView.setOnClickListener(null);
    magnifyView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    beforeView.setOnClickListener(null);
    beforeView = null;
    afterView.setOnClickListener(null);
    afterView = null;
  }
}
