/*
 * Shows how many played games were answered and lists them. onCreateView inflates the layout and
 * binds the two view fields with ButterKnife. onViewCreated then loads the played games from
 * GameDataManager, writes an "answered / total" line, and hands the same list to a ResultAdapter.
 * The adapter sits in a vertical RecyclerView with divider lines. Both fields must be bound in
 * onCreateView before onViewCreated reads them.
 */
package boxapp.guesswho.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxapp.guesswho.R;
import boxapp.guesswho.adapters.ResultAdapter;
import boxapp.guesswho.data.GameDataManager;
import boxapp.guesswho.model.Game;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

/*
 * Fragment that shows results of played games.
 */

public class ResultFragment extends Fragment {

    @BindView(R.id.result_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.result_textView)
    public TextView resultTextView;

    public ResultFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // Fills recyclerView and resultTextView from the inflated view; a missing id fails here
        // rather than later in onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // One list feeds both the score text and the adapter, so the two always describe the same
        // games.
        ArrayList<Game> games = GameDataManager.getPlayedGames();
        setResultText(games);
        ResultAdapter adapter = new ResultAdapter(getContext(), games);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Counts the games whose isAnswered() is true against the list size. For example, 3 answered
     * out of 5 games gives "3 / 5", and an empty list gives "0 / 0".
     */
    private void setResultText(ArrayList<Game> games) {

        ArrayList<Game> points = new ArrayList<>();
        for(Game game : games) {
            if(game.isAnswered() ) {
                points.add(game);
            }
        }

        String result = String.valueOf(points.size()) +
                " / " +
                String.valueOf(games.size());


        resultTextView.setText(result);

    }

}
