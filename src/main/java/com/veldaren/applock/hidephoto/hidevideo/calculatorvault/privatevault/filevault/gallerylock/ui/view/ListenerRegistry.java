package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

/** Listeners told of player events. */
public final class ListenerRegistry {
    /** An event, told to one listener at a time. */
    public interface Event {
        /**
         * Takes one listener per call, typed as Object.
         */
        void invoke(Object listener);
    }
}
