package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/**
 * Passes the playWhenReady flag of the captured state, together with its change reason, to a
 * listener.
 */
public final class PlayWhenReadyChangedEvent implements ListenerGroup.Event {
    public final int reason;
    public final PlaybackStatus state;

    @Override
    public final void invoke(Object o) {
        PlaybackStatus playerState = this.state;
        int playbackReason = this.reason;
        ((PlayerApi.Listener) o).onPlayWhenReadyChanged(playerState.playWhenReady, playbackReason);
    }

    public PlayWhenReadyChangedEvent(PlaybackStatus state, int reason) {
        this.state = state;
        this.reason = reason;
    }
}
