/*
 * Connects a CategoryViewHolder to the views of its row. The constructor looks up the row
 * container, the name label and the two emoji images in the inflated layout and stores them in the
 * holder's fields. It also sets a debouncing click listener on the container that calls
 * chooseCategory. unbind undoes this once: it clears the holder fields and detaches the listener.
 * A second call throws IllegalStateException because target has already been nulled.
 */
package boxapp.guesswho.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoriesAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CategoriesAdapter.CategoryViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener set on the container.
   */
  private View layoutView;

  @UiThread
  public CategoriesAdapter$CategoryViewHolder_ViewBinding(
      final CategoriesAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the inflated layout must
    // contain category_item.
    view = Utils.findRequiredView(source, R.id.category_item, "field 'layout' and method 'chooseCategory'");
    target.layout = Utils.castView(view, R.id.category_item, "field 'layout'", LinearLayout.class);
    layoutView = view;
    // The debouncing listener stops a burst of taps in the same moment from calling chooseCategory
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCategory();
      }
    });
    target.category_item_name = Utils.findRequiredViewAsType(source, R.id.category_item_name, "field 'category_item_name'", TextView.class);
    target.emoji1 = Utils.findRequiredViewAsType(source, R.id.emoji1, "field 'emoji1'", ImageView.class);
    target.emoji2 = Utils.findRequiredViewAsType(source, R.id.emoji2, "field 'emoji2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.category_item_name = null;
    target.emoji1 = null;
    target.emoji2 = null;

    // The listener is removed before the reference is dropped, so the container no longer calls
    // into the released holder.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
