package boxapp.guesswho.fragments.interfaces;

import boxapp.guesswho.model.Game;

import java.util.ArrayList;

public interface ResultInterface {
    /**
     * Hands the played games to the host for display.
     */
    void showResult(ArrayList<Game> games);
    /**
     * The flag selects the correct or the wrong answer background.
     */
    void changeBackground(boolean correct);
}
