package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/**
 * Passes playWhenReady and the playback state of the playback info to a PlayerStateChanged event listener.
 */
public final class PlayerStateEventBinder implements ListenerRegistry.Event {
    public final PlaybackInfo owner;

    public PlayerStateEventBinder(PlaybackInfo owner) {
        this.owner = owner;
    }

    /**
     * Reads playWhenReady and playbackState from owner when invoked, not when constructed. obj
     * must be a PlayerApi.Listener, or the cast throws.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerApi.Listener) obj).onPlayerStateChanged(this.owner.playWhenReady, this.owner.playbackState);
    }
}
