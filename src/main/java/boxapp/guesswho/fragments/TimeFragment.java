/*
 * Lets the user pick a game length from three buttons and reports it to the hosting activity in
 * milliseconds. onAttach casts the host to TimePickInterface and stores it. onViewCreated then
 * attaches click listeners that pass App.ONE_MIN, TWO_MIN or THREE_MIN to that callback. The host
 * must implement the interface, and attachment happens before any click can reach a listener.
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
import boxapp.guesswho.fragments.interfaces.TimePickInterface;
import boxapp.guesswho.utils.App;

import butterknife.BindView;
import butterknife.ButterKnife;

/*
 * Fragment that let choose the time of game.
 */

public class TimeFragment extends Fragment {

    /**
     * Set in onAttach to the host activity; every button click calls onTimePicked on it.
     */
    private TimePickInterface timePickInterface;

    @BindView(R.id.one_min_button)
    public Button oneButton;

    @BindView(R.id.two_min_button)
    public Button twoButton;

    @BindView(R.id.three_min_button)
    public Button threeButton;

    public TimeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_time, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // Sends 60000 ms; the other two buttons send 120000 and 180000 ms.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickInterface.onTimePicked(App.ONE_MIN);
            }
        });
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickInterface.onTimePicked(App.TWO_MIN);
            }
        });
        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickInterface.onTimePicked(App.THREE_MIN);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context is assumed to be an Activity; any other context throws ClassCastException
        // from this cast, which sits outside the try.
        Activity activity = (Activity)context;
        try {
            // A host that does not implement TimePickInterface fails at attach time, so the
            // fragment cannot be shown without a receiver for its clicks.
            timePickInterface = (TimePickInterface)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must override onSingleGameSelected");
        }
    }

}
