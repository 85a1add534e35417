/*
 * Shows a finished game's results as a list of names. Each entry is coloured by whether it was
 * answered. The caller supplies the Game list. The adapter keeps that same list object and reads
 * it by position in its callbacks. Because the list is not copied, any later changes the caller
 * makes need the usual RecyclerView notify calls to appear on screen. ResultViewHolder.bind sets
 * the name and picks the correct or wrong colour resource through the adapter's context.
 */
package boxapp.guesswho.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxapp.guesswho.R;
import boxapp.guesswho.model.Game;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    private ArrayList<Game> games;
    private Context context;


    public ResultAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        // Stored as passed, not copied, so it must not be null. getItemCount calls size on it.
        this.games = games;

    }

    @Override
    @NonNull
    public ResultViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        holder.bind(games.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return games.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.result_item_name)
        TextView result_item_name;
        public Game game;

        public ResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Game game) {
            this.game = game;
            // The colour is set in both branches. This matters because a recycled row would
            // otherwise keep the colour from its previous game.
            result_item_name.setText(game.getName());
            if (game.isAnswered()) {
                // For example, an answered game shows its name in correctColor, and an unanswered
                // one in wrongColor.
                result_item_name.setTextColor(ContextCompat.getColor(context, R.color.correctColor));
            } else {
                result_item_name.setTextColor(ContextCompat.getColor(context, R.color.wrongColor));
            }
        }
    }



}
