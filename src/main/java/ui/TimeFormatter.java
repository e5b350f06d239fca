package ui;

public final class TimeFormatter {
    /**
     * Example: 65000 gives "1:05" and 3725000 gives "1:02:05"; hours show from one hour on.
     */
    public final String formatTime(long millis) {
        long hours = millis / 3600000;
        long minutes = millis / 60000 % 60;
        long seconds = millis / 1000 % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%d:%02d", minutes, seconds);
    }
}
