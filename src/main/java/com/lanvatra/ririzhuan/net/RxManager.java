package com.lanvatra.ririzhuan.net;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's running requests so they can all be dropped when its view goes away.
 */
public class RxManager {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every request added so far; later ones can still be added.
     */
    public void clear() {
        mCompositeDisposable.clear();
    }
}
