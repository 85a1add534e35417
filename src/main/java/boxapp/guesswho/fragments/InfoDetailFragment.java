/*
 * Shows either the instructions or the info text in one TextView, chosen by the infoId argument.
 */
package boxapp.guesswho.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import boxapp.guesswho.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class InfoDetailFragment extends Fragment {

    @BindView(R.id.info_details_text)
    TextView textView;

    private int infoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before the view exists and used once the view is bound; a missing key gives 0,
        // which selects the instructions.
        infoId = getArguments().getInt("infoId");

        View view = inflater.inflate(R.layout.fragment_info_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only ids 0 and 3 set any text; any other id leaves the view as the layout defines it.
        if (infoId == 0) {
            textView.setText(R.string.instructionsText);
        } else if (infoId == 3) {
            textView.setText(R.string.infoText);
        }
    }
}
