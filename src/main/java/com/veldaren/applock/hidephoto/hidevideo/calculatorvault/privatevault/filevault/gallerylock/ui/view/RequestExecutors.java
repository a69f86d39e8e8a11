package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import java.util.concurrent.Executor;

public class RequestExecutors {
    /** Runs a load on the calling thread. */
    public static final Executor DEFAULT = Runnable::run;
}
