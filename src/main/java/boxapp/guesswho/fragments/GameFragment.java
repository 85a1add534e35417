/*
 * Runs one timed guessing round. It reads the round length and category from the fragment
 * arguments, loads and shuffles that category's games, shows a 4 second countdown, then starts the
 * round timer. Each game is answered by tapping the right or left view or by tilting the device,
 * with the roll computed from the accelerometer and magnetometer. The block flag and a 2 second
 * delayed unblock allow only one answer per lockout. Answered games collect in playedGames, which
 * goes to GameDataManager and to the host's ResultInterface when time runs out or every game has
 * been played.
 */
package boxapp.guesswho.fragments;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import boxapp.guesswho.R;
import boxapp.guesswho.data.GameDataManager;
import boxapp.guesswho.fragments.interfaces.ResultInterface;
import boxapp.guesswho.model.Game;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

public class GameFragment extends Fragment implements SensorEventListener {

    @BindView(R.id.game_header_correct)
    public TextView correctTextView;

    @BindView(R.id.game_header_time)
    public TextView timeTextView;

    @BindView(R.id.game_header_wrong)
    public TextView wrongTextView;

    @BindView(R.id.game_question_text)
    public TextView questionTextView;

    @BindView(R.id.right_click)
    public TextView right_click;

    @BindView(R.id.left_click)
    public TextView left_click;

    /**
     * Round length in milliseconds, passed straight to the game CountDownTimer.
     */
    private int gameTime;
    /**
     * Index in games of the game being answered; it advances before the next name appears on
     * screen.
     */
    private int gamesPlayed = 0;
    private int correctAnswers;
    private int wrongAnswers;
    /**
     * Starts true so sensor readings are ignored until the first delayed unblock; only unblock's
     * posted runnable clears it.
     */
    private boolean block = true;
    private ArrayList<Game> games = new ArrayList<>();
    private ArrayList<Game> playedGames = new ArrayList<>();
    private CountDownTimer startCountDownTimer;
    private CountDownTimer countDownTimer;
    /**
     * Runs every delayed step (the Go pause, the next question and unblock); onDestroyView removes
     * all of its pending callbacks.
     */
    private Handler handler = new Handler();
    private ResultInterface resultInterface;

    private SensorManager mSensorManager;
    private Sensor mSensorAccelerometer;
    private Sensor mSensorMagnetometer;
    /**
     * Last reading from each sensor. Both stay zero until that sensor reports, which makes the
     * rotation computation fail.
     */
    private float[] mAccelerometerData = new float[3];
    private float[] mMagnetometerData = new float[3];


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing time or categoryId argument reads as 0.
        gameTime = getArguments().getInt("time");
        int categoryId = getArguments().getInt("categoryId");

        games = GameDataManager.getInstance(getContext()).getGamesForSingleCategory(categoryId);
        // Shuffles the fresh list returned by getGamesForSingleCategory, so the cached table order
        // stays as it was.
        Collections.shuffle(games);

        mSensorManager = (SensorManager) (getActivity().getSystemService(Context.SENSOR_SERVICE));
        mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        View view = inflater.inflate(R.layout.fragment_game, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeTextView.setText(getString(R.string.mobileInstructions));
        // Counts down 4 seconds in 1 second ticks and shows whole seconds by integer division, so
        // 3999 ms shows 3.
        startCountDownTimer = new CountDownTimer(4000, 1000) {

            public void onTick(long millisUntilFinished) {
                questionTextView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // unblock enables answers 2000 ms from here, while startGame runs after 1000 ms.
            // Answers therefore open one second into the round, and countDownTimer is already set
            // when the first answer arrives.
            public void onFinish() {
                unblock();
                timeTextView.setText("");
                questionTextView.setText(R.string.go);
                //delay for presenting Go
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startGame();
                    }
                }, 1000);
            }
        }.start();

        right_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling at once and re-enabling after 2 seconds turns one tap into one answer;
                // taps and tilts inside that window are ignored.
                block();
                unblock();
                correctAnswer();
            }
        });

        left_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 2 second lockout as the right view, but it records a wrong answer.
                block();
                unblock();
                wrongAnswer();
            }
        });
        // no answers until the countdown's unblock
        block();
    }

    /**
     * Starts the round timer and shows the first shuffled game; games.get(0) needs the category to
     * hold at least one game.
     */
    private void startGame() {
        //countDownTimer for game
        countDownTimer = new CountDownTimer(gameTime, 1000) {

            public void onTick(long millisUntilFinished) {
                timeTextView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // Stores the results in GameDataManager before asking the host to show them; both get
            // the same list object.
            public void onFinish() {
                GameDataManager.setPlayedGames(playedGames);
                resultInterface.showResult(playedGames);
            }
        }.start();

        //present first question
        questionTextView.setText(games.get(0).getName());
        wrongTextView.setText("0");
        correctTextView.setText("0");
    }

    /**
     * A next question exists only while gamesPlayed + 1 < games.size(). With 5 games, answering
     * index 3 moves on to index 4, while answering index 4 records it and ends the round early.
     */
    private void correctAnswer() {

        if (gamesPlayed+1 < games.size()) {
            resultInterface.changeBackground(true);
            questionTextView.setText(R.string.correct);

            addGameToResult(true);

            correctAnswers++;
            correctTextView.setText(String.valueOf(correctAnswers));
            showNextQuestion();
        } else {
            //no more games, show results
            addGameToResult(true);
            Toast.makeText(getContext(), getString(R.string.playedAll), Toast.LENGTH_SHORT).show();
            // Cancelling first stops further ticks and the timer's own onFinish; calling onFinish
            // directly delivers the results at once.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Mirrors correctAnswer, but it counts a wrong answer and passes false to the host's
     * background change.
     */
    private void wrongAnswer() {
        if (gamesPlayed+1 < games.size()) {

            resultInterface.changeBackground(false);

            questionTextView.setText(R.string.wrong);

            addGameToResult(false);

            wrongAnswers++;
            wrongTextView.setText(String.valueOf(wrongAnswers));

            showNextQuestion();
        } else {
            //no more games, show results
            addGameToResult(false);
            Toast.makeText(getContext(), getString(R.string.playedAll), Toast.LENGTH_SHORT).show();
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * Marks the Game object itself, which is the same object held in GameDataManager's cached
     * list, then adds it to this round's results.
     */
    private void addGameToResult(boolean isCorrect) {
        Game game = games.get(gamesPlayed);
        game.setAnswered(isCorrect);
        playedGames.add(game);
    }

    /**
     * gamesPlayed is raised at once. The new name replaces the correct or wrong text after 1000
     * ms, before the 2000 ms lockout ends.
     */
    private void showNextQuestion() {
        gamesPlayed++;
        handler.postDelayed(new Runnable() {
            public void run() {
                questionTextView.setText(games.get(gamesPlayed).getName());
            }
        }, 1000);
    }

    /**
     * Stops both timers and drops every pending runnable so that none of them touches the views
     * after they are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        startCountDownTimer.cancel();
        // Still null if the view is destroyed before startGame has run.
        if (countDownTimer != null)
            countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The host activity must implement ResultInterface; otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        try {
            resultInterface = (ResultInterface) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must override onSingleGameSelected");
        }
    }

    /**
     * Registers only the sensors the device has; without them the two tap views are the only way
     * to answer. onStop unregisters both.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mSensorAccelerometer != null)
            mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        if (mSensorMagnetometer != null)
            mSensorManager.registerListener(this, mSensorMagnetometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onStop() {
        super.onStop();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event updates only its own sensor's stored copy; other sensor types return without
        // any processing.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                mAccelerometerData = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagnetometerData = event.values.clone();
                break;
            default:
                return;
        }

        float[] rotationMatrix = new float[9];
        // Until both sensors have reported, or when the readings give no valid rotation,
        // rotationOK is false, orientationValues stays all zero and the roll check below is
        // skipped.
        boolean rotationOK = SensorManager.getRotationMatrix(rotationMatrix, null,
                mAccelerometerData, mMagnetometerData);

        float orientationValues[] = new float[3];
        if (rotationOK) {
            SensorManager.getOrientation(rotationMatrix, orientationValues);
        }

        float azimuth = orientationValues[0];
        float pitch = orientationValues[1];
        // Roll is in radians. Readings between -1.5 and -0.5, about -86 to -29 degrees, trigger
        // nothing, which leaves a neutral zone between the two answers.
        double roll = orientationValues[2];
        if (roll != 0) {
            //roll >= -0.5 counts as wrong, roll <= -1.5 as correct
            if (roll >= -0.5 && !block) {
                // Setting block at once stops the next sensor events, which arrive at the fastest
                // rate, from answering again during the lockout.
                block();
                unblock();
                wrongAnswer();

            } else if (roll <= -1.5 && !block) {
                block();
                unblock();
                correctAnswer();
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Takes effect immediately, unlike unblock.
     */
    private void block() {
        block = true;
        left_click.setClickable(false);
        right_click.setClickable(false);
    }

    /**
     * Re-enables both the sensor flag and the tap views 2000 ms later, so a call to block followed
     * by unblock gives a fixed 2 second lockout.
     */
    private void unblock() {
        handler.postDelayed(new Runnable() {
            public void run() {
                block = false;
                left_click.setClickable(true);
                right_click.setClickable(true);
            }
        }, 2000);
    }
}
