/*
 * Looks up the three duration buttons of TimeFragment by id and assigns them to its public fields,
 * failing if one is missing or has the wrong type. unbind nulls all three.
 */
package boxapp.guesswho.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeFragment_ViewBinding implements Unbinder {
  private TimeFragment target;

  @UiThread
  public TimeFragment_ViewBinding(TimeFragment target, View source) {
    this.target = target;

    target.oneButton = Utils.findRequiredViewAsType(source, R.id.one_min_button, "field 'oneButton'", Button.class);
    target.twoButton = Utils.findRequiredViewAsType(source, R.id.two_min_button, "field 'twoButton'", Button.class);
    target.threeButton = Utils.findRequiredViewAsType(source, R.id.three_min_button, "field 'threeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeFragment target = this.target;
    // The target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneButton = null;
    target.twoButton = null;
    target.threeButton = null;
  }
}
