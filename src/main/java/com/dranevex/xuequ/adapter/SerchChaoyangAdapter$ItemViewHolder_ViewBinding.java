/*
 * Stores a search result row's icon and text views in the holder and makes the text view the click
 * source that calls the holder's onClick. unbind clears both views and the listener.
 */
package com.dranevex.xuequ.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevex.xuequ.R;

public class SerchChaoyangAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SerchChaoyangAdapter.ItemViewHolder target;

  private View clickView;

  public SerchChaoyangAdapter$ItemViewHolder_ViewBinding(final SerchChaoyangAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    View view;
    // The text view is looked up once and used as both field and click target; castView throws if
    // it is not a TextView.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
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
    SerchChaoyangAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.content = null;

    // Detaching first stops later taps from reaching a holder that has been released.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
