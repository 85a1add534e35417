/*
 * Connects a ResultViewHolder to its single name label. The constructor looks up the label and
 * stores it in the holder. unbind clears it once and throws on a second call. No click listener is
 * set, so result rows react to no taps.
 */
package boxapp.guesswho.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResultAdapter$ResultViewHolder_ViewBinding implements Unbinder {
  private ResultAdapter.ResultViewHolder target;

  @UiThread
  public ResultAdapter$ResultViewHolder_ViewBinding(ResultAdapter.ResultViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks result_item_name or if that view is not a TextView.
    target.result_item_name = Utils.findRequiredViewAsType(source, R.id.result_item_name, "field 'result_item_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.ResultViewHolder target = this.target;
    // target being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result_item_name = null;
  }
}
