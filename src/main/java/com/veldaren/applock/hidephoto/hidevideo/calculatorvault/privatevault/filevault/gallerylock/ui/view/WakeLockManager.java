/*
 * Acquires or releases a wake lock from two flags: updateWakeLock acquires only when enabled and
 * acquireRequested are both true, and does nothing while wakeLock is null.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {
    public final PowerManager powerManager;

    public PowerManager.WakeLock wakeLock;
    public boolean enabled;
    public boolean acquireRequested;

    public WakeLockManager(Context context) {
        this.powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        if (enabled && acquireRequested) {
            // Acquired with no timeout, hence the WakelockTimeout suppression; it stays held until
            // a call with either flag false.
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }
}
