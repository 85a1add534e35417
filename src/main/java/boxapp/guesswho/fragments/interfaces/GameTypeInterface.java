/*
 * Callback a host implements to learn that single-game mode was chosen.
 */
package boxapp.guesswho.fragments.interfaces;

public interface GameTypeInterface {
    void onSingleGameSelected();
}
