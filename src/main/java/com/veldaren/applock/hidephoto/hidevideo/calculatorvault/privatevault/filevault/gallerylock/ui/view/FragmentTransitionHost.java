/*
 * Declares a callback that receives the fragment being transitioned together with a signal for
 * cancelling that transition.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

/** Hosts fragment transitions. */
public final class FragmentTransitionHost {
    public interface TransitionCallback extends FragmentTransitionHelper.Callback {
        /**
         * Receives the transitioning fragment and the signal through which the transition can be
         * cancelled.
         */
        void onTransition(Fragment fragment, CancellationSignal signal);
    }
}
