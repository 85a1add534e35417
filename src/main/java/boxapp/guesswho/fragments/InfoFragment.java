/*
 * Shows the info menu as a vertical list: the inflated layout's root is the RecyclerView itself,
 * which gets a linear layout manager and an InfoAdapter made from the fragment's context, and is
 * returned as the view.
 */
package boxapp.guesswho.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import boxapp.guesswho.R;
import boxapp.guesswho.adapters.InfoAdapter;

/*
 * Fragment that lists the info menu.
 */

public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_info, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new InfoAdapter(getContext()));
        return recyclerView;
    }
}
