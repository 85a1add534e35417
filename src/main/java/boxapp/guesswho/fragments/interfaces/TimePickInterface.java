package boxapp.guesswho.fragments.interfaces;

/*
 * Interface for getting picked time from TimeFragment.
 */

public interface TimePickInterface {
    /**
     * The value is a duration in milliseconds, e.g. App.ONE_MIN is 60000.
     */
    void onTimePicked(int miliseconds);
}
