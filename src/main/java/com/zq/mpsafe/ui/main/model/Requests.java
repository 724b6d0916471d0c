package com.zq.mpsafe.ui.main.model;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The models' requests run on the io scheduler; each answer arrives on the main thread.
 */
final class Requests {

    static <T> Observable<T> io(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
