/*
 * Game-type menu. onCreateView inflates the layout and binds both buttons through ButterKnife,
 * onViewCreated wires the single-game button, and onAttach keeps the host activity as the
 * GameTypeInterface callback. The lifecycle order keeps this working: onAttach runs before any
 * view exists, so gameTypeInterface is set before a click can reach it.
 */
package boxapp.guesswho.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import boxapp.guesswho.R;
import boxapp.guesswho.fragments.interfaces.GameTypeInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

/*
 * Fragment that let choose the type of game. No tournament is offered, so its button stays
 * disabled and has no handler.
 */

public class GameTypeFragment extends Fragment {

    private GameTypeInterface gameTypeInterface;

    @BindView(R.id.single_game_button)
    public Button singleGameButton;

    @BindView(R.id.tournament_button)
    public Button tournamentButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_type, container, false);
        // Binding must happen before onViewCreated, which uses singleGameButton; without it that
        // field stays null and the listener call fails.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        singleGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameTypeInterface.onSingleGameSelected();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the cast to GameTypeInterface sits inside the try, so a context that is not an
        // Activity fails here with the plain cast exception, not the message below.
        Activity activity = (Activity)context;
        try {
            gameTypeInterface = (GameTypeInterface)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must override onSingleGameSelected");
        }
    }
}
