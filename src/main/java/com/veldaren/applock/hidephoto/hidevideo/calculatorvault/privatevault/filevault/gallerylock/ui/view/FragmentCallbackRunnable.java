/*
 * Delays a transition callback as a Runnable: when run, it hands the stored fragment and
 * cancellation signal to the callback's onTransition.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

public class FragmentCallbackRunnable implements Runnable {
    public final FragmentTransitionHelper.Callback callback;
    public final Fragment fragment;
    public final CancellationSignal state;

    public FragmentCallbackRunnable(FragmentTransitionHelper.Callback callback, Fragment fragment, CancellationSignal state) {
        this.callback = callback;
        this.fragment = fragment;
        this.state = state;
    }

    /**
     * The callback must also be a FragmentTransitionHost.TransitionCallback, or the cast throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((FragmentTransitionHost.TransitionCallback) callback).onTransition(fragment, state);
    }
}
