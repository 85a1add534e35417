/*
 * Looks up the two views ResultFragment needs by id and assigns them to its public fields, failing
 * if either is missing or has the wrong type. unbind sets both fields back to null.
 */
package boxapp.guesswho.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result_textView, "field 'resultTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTextView = null;
    target.recyclerView = null;
  }
}
