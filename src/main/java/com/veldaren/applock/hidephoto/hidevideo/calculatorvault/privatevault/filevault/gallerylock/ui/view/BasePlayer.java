/*
 * Implements PlayerApi's seek and navigation helpers on top of its abstract queries: timeline,
 * current window index, position, duration, repeat and shuffle modes. Subclasses supply that state
 * and the two-argument seekTo. Every window-flag check fetches the current window into the shared
 * window field. Next and previous indices come from the timeline with repeat mode 1 passed as 0.
 * seekToNext and seekToPrevious choose a target from those indices and the current window's live,
 * dynamic and seekable flags.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

public abstract class BasePlayer implements PlayerApi {
    /**
     * Scratch object filled by timeline.getWindow; each window-flag query overwrites it, so its
     * contents reflect only the last call.
     */
    public final MediaTimeline.WindowInfo window = new MediaTimeline.WindowInfo();

    @Override
    public final boolean isCommandAvailable(int command) {
        // Uses the command as a bit index into the available commands' flag set.
        return getAvailableCommands().flags.values.get(command);
    }

    @Override
    public final void seekToNext() {
        // An empty timeline or a playing ad makes this a no-op.
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            if (hasNextWindow()) {
                int nextWindow = getNextWindowIndex();
                if (nextWindow != -1) {
                    // Passes the fixed position value -9223372036854775807L used throughout this
                    // class, not a computed offset.
                    seekTo(nextWindow, -9223372036854775807L);
                    return;
                }
                return;
            }
            // With no next window, a live and dynamic current window jumps to its live edge.
            if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekTo(getCurrentWindowIndex(), -9223372036854775807L);
            }
        }
    }

    @Override
    public final void seekForward() {
        // Clamping of the target position happens in seekToOffset.
        seekToOffset(getForwardSeekIncrement());
    }

    @Override
    public final void seekBack() {
        // Negates the increment so the shared clamping in seekToOffset also covers backward seeks.
        seekToOffset(-getBackSeekIncrement());
    }

    public final boolean hasNextWindow() {
        return getNextWindowIndex() != -1;
    }

    public final boolean hasPreviousWindow() {
        return getPreviousWindowIndex() != -1;
    }

    public final boolean isCurrentWindowSeekable() {
        MediaTimeline timeline = getCurrentTimeline();
        // An empty timeline gives false without fetching a window, which avoids asking it for an
        // index it cannot have.
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window).isSeekable;
    }

    public final boolean isCurrentWindowDynamic() {
        MediaTimeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window).isDynamic();
    }

    public final boolean isCurrentWindowLive() {
        MediaTimeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window).isLive;
    }

    public final void seekToCurrentWindow(long positionMs) {
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    public final void seekToOffset(long offsetMs) {
        // Example: position 5000 plus offset 10000 with duration 12000 clamps to 12000, and
        // position 3000 minus 10000 gives -7000, which floors to 0.
        long positionMs = getCurrentPosition() + offsetMs;
        long duration = getDuration();
        // A duration equal to the fixed value -9223372036854775807L is not used as an upper bound;
        // only the floor of 0 applies.
        if (duration != -9223372036854775807L) {
            positionMs = Math.min(positionMs, duration);
        }
        seekToCurrentWindow(Math.max(positionMs, 0L));
    }

    public final int getNextWindowIndex() {
        int nextIndex;
        MediaTimeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int currentIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            // Repeat mode 1 is passed to the timeline as 0, and other modes pass unchanged, so
            // modes 0 and 1 give the same next index here.
            nextIndex = timeline.getNextWindowIndex(currentIndex, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        return nextIndex;
    }

    public final int getPreviousWindowIndex() {
        int previousIndex;
        MediaTimeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int currentIndex = getCurrentWindowIndex();
            int repeatMode = getRepeatMode();
            // Uses the same repeat-mode mapping as getNextWindowIndex, so both directions agree.
            previousIndex = timeline.getPreviousWindowIndex(currentIndex, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        return previousIndex;
    }

    @Override
    public final boolean isPlaying() {
        // True only when the state is 3, play-when-ready is set and the suppression reason is 0;
        // any one failing gives false.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public final void seekToPrevious() {
        if (!getCurrentTimeline().isEmpty() && !isPlayingAd()) {
            boolean hasPrevious = hasPreviousWindow();
            // In a live window that can't be sought, this only moves to the previous window and
            // never restarts the current one.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasPrevious) {
                    int previousWindow = getPreviousWindowIndex();
                    if (previousWindow != -1) {
                        seekTo(previousWindow, -9223372036854775807L);
                        return;
                    }
                    return;
                }
                return;
            }
            // Example with a max of 3000: at position 5000 the current window restarts at 0, and
            // at 2000 or exactly 3000 playback moves to the previous window.
            if (!hasPrevious || getCurrentPosition() > getMaxSeekToPreviousPosition()) {
                seekToCurrentWindow(0L);
                return;
            }
            int previousWindow2 = getPreviousWindowIndex();
            if (previousWindow2 != -1) {
                seekTo(previousWindow2, -9223372036854775807L);
            }
        }
    }
}
