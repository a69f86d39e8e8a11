/*
 * Describes the player calls that playback controls use. These cover seeking by window or by
 * increment, reading the timeline, position and duration, repeat and shuffle modes, and the
 * commands currently allowed. Listener reports changes to play-when-ready and to the playback
 * state.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.util.SparseBooleanArray;

/** A media player: its timeline, position, commands and playback state. */
public interface PlayerApi {
    boolean isCommandAvailable(int command);

    void seekToNext();

    void seekToPrevious();

    void seekForward();

    void seekBack();

    boolean isPlaying();

    /**
     * Seeks to positionMs milliseconds within the window at windowIndex.
     */
    void seekTo(int windowIndex, long positionMs);

    Commands getAvailableCommands();

    MediaTimeline getCurrentTimeline();

    boolean isPlayingAd();

    int getCurrentWindowIndex();

    long getCurrentPosition();

    long getDuration();

    long getForwardSeekIncrement();

    long getBackSeekIncrement();

    long getMaxSeekToPreviousPosition();

    int getRepeatMode();

    boolean getShuffleModeEnabled();

    int getPlaybackState();

    boolean getPlayWhenReady();

    int getPlaybackSuppressionReason();

    /** The commands a player offers, as flags by command number. */
    final class Commands {
        public Flags flags;
    }

    final class Flags {
        public SparseBooleanArray values;
    }

    interface Listener {
        void onPlayWhenReadyChanged(boolean playWhenReady, int reason);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
