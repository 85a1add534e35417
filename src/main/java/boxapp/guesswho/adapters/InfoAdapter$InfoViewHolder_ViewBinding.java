/*
 * Connects an InfoViewHolder to its row. The constructor stores the image and name views in the
 * holder's fields and sets a debouncing click listener on the info_item view that calls
 * infoDetails. unbind clears those fields, removes the listener and nulls target. A second call
 * throws IllegalStateException.
 */
package boxapp.guesswho.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private InfoAdapter.InfoViewHolder target;

  /**
   * The clicked view is held here rather than in the holder, and is kept only so that unbind can
   * detach its listener.
   */
  private View infoItemView;

  @UiThread
  public InfoAdapter$InfoViewHolder_ViewBinding(final InfoAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.info_image = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'info_image'", ImageView.class);
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", TextView.class);
    // Required view: its absence from the layout throws at bind time.
    view = Utils.findRequiredView(source, R.id.info_item, "method 'infoDetails'");
    infoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.InfoViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_image = null;
    target.info_name = null;

    infoItemView.setOnClickListener(null);
    infoItemView = null;
  }
}
