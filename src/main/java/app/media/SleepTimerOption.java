/*
 * Sleep timer choices with their length in minutes: 0 for off, 15 to 60, and -1 for the custom
 * choice.
 */
package app.media;

public enum SleepTimerOption {
    TIMER_OFF(0),
    TIMER_15(15),
    TIMER_30(30),
    TIMER_45(45),
    TIMER_60(60),
    TIMER_CUSTOM(-1);

    public final int minutes;

    SleepTimerOption(int minutes) {
        this.minutes = minutes;
    }
}
