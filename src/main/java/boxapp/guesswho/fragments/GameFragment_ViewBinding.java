/*
 * Connects GameFragment's six TextView fields to the views with matching ids in the inflated
 * layout when the fragment calls ButterKnife.bind, and clears them on unbind. Each lookup is
 * required, so a layout that lacks one of these ids, or holds a different view type there, fails
 * during binding.
 */
package boxapp.guesswho.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.correctTextView = Utils.findRequiredViewAsType(source, R.id.game_header_correct, "field 'correctTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.game_header_time, "field 'timeTextView'", TextView.class);
    target.wrongTextView = Utils.findRequiredViewAsType(source, R.id.game_header_wrong, "field 'wrongTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.game_question_text, "field 'questionTextView'", TextView.class);
    target.right_click = Utils.findRequiredViewAsType(source, R.id.right_click, "field 'right_click'", TextView.class);
    target.left_click = Utils.findRequiredViewAsType(source, R.id.left_click, "field 'left_click'", TextView.class);
  }

  /**
   * Nulling target first makes a second unbind throw IllegalStateException instead of clearing the
   * fields twice; afterwards the fragment's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.correctTextView = null;
    target.timeTextView = null;
    target.wrongTextView = null;
    target.questionTextView = null;
    target.right_click = null;
    target.left_click = null;
  }
}
