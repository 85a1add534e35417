package boxapp.guesswho.fragments.interfaces;

import boxapp.guesswho.model.Game;

import java.util.ArrayList;

public interface ResultInterface {
    /**
     * Hands the played games to the host for display.
     */
    void showResult(ArrayList<Game> games);
    /**
     * The flag selects the one- or two-player background.
     */
    void changeBackground(boolean twoPlayers);
}
