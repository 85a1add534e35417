/*
 * Connects InfoDetailFragment's textView field to the info_details_text view in its layout. The
 * binding fails if that view is absent or is not a TextView.
 */
package boxapp.guesswho.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoDetailFragment_ViewBinding implements Unbinder {
  private InfoDetailFragment target;

  @UiThread
  public InfoDetailFragment_ViewBinding(InfoDetailFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.info_details_text, "field 'textView'", TextView.class);
  }

  /**
   * Clears the field and the target, so calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    InfoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
