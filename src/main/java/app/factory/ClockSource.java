package app.factory;

import android.os.SystemClock;

/**
 * Time source: kind 0 reads elapsed realtime, any other kind the wall clock.
 */
public final class ClockSource implements Clock {
    public final int kind;

    /**
     * Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so it suits
     * measuring intervals.
     */
    public final long currentTime() {
        return switch (this.kind) {
            case 0 -> SystemClock.elapsedRealtime();
            default -> System.currentTimeMillis();
        };
    }

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
