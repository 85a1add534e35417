/*
 * Connects GameTypeFragment's single-game and tournament Button fields to the views with those ids
 * in its layout, and clears both on unbind. A missing or wrongly typed view fails the binding.
 */
package boxapp.guesswho.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import boxapp.guesswho.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameTypeFragment_ViewBinding implements Unbinder {
  private GameTypeFragment target;

  @UiThread
  public GameTypeFragment_ViewBinding(GameTypeFragment target, View source) {
    this.target = target;

    target.singleGameButton = Utils.findRequiredViewAsType(source, R.id.single_game_button, "field 'singleGameButton'", Button.class);
    target.tournamentButton = Utils.findRequiredViewAsType(source, R.id.tournament_button, "field 'tournamentButton'", Button.class);
  }

  /**
   * Runs only once per binding; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleGameButton = null;
    target.tournamentButton = null;
  }
}
