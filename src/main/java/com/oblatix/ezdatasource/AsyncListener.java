package com.oblatix.ezdatasource;

/**
 * Receives the outcome of a {@link DataRequest} on the main thread.
 */
public abstract class AsyncListener<R, E extends Exception> {

    public abstract void onResult(R result, From from);

    public void onError(E e) {
    }
}
