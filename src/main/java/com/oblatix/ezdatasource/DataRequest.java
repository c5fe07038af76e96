package com.oblatix.ezdatasource;

import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.restful.VideoGoNetSDK;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A cloud request; asyncGet runs it on the io scheduler and hands the result or the error to the
 * listener on the main thread. An error without a cloud code (no connection) comes as
 * VideoGoNetSDK.NETWORK_ERROR.
 */
public class DataRequest<R> {
    private final Observable<R> mObservable;

    public DataRequest(Observable<R> observable) {
        mObservable = observable;
    }

    public void asyncGet(final AsyncListener<R, VideoGoNetSDKException> listener) {
        mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onResult(result, From.REMOTE),
                        e -> listener.onError(e instanceof VideoGoNetSDKException ? (VideoGoNetSDKException) e
                                : new VideoGoNetSDKException(String.valueOf(e.getMessage()), VideoGoNetSDK.NETWORK_ERROR)));
    }
}
