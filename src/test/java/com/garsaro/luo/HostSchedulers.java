package com.garsaro.luo;

import rx.Scheduler;
import rx.internal.schedulers.ImmediateScheduler;
import rx.plugins.RxJavaSchedulersHook;

/**
 * The host's RxJava schedulers (set in surefire's system properties): work runs in place on the calling thread,
 * since RxJava's thread pools can't start where android-all sits on the system class path.
 */
public class HostSchedulers extends RxJavaSchedulersHook {

    @Override
    public Scheduler getComputationScheduler() {
        return ImmediateScheduler.INSTANCE;
    }

    @Override
    public Scheduler getIOScheduler() {
        return ImmediateScheduler.INSTANCE;
    }

    @Override
    public Scheduler getNewThreadScheduler() {
        return ImmediateScheduler.INSTANCE;
    }
}
