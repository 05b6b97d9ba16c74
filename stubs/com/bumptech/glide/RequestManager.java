// Stands in for Glide's RequestManager: joins its lifecycle on the main thread and runs its requests only while started.
package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.MultiTaskRunnable;

public class RequestManager implements LifecycleEventObserver {
    public final Tracker lifecycle;
    public boolean started;

    public RequestManager(Lifecycle lifecycle) {
        this.lifecycle = new Tracker(lifecycle);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.lifecycle.addListener(this);
        } else {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(22, this));
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        started = source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** Glide's lifecycle, which adds listeners: here an AndroidX lifecycle. */
    public static final class Tracker {
        public final Lifecycle lifecycle;

        public Tracker(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void addListener(RequestManager manager) {
            lifecycle.addObserver(manager);
        }
    }
}
