/*
 * Holds one process-wide cached thread pool, created at class load, for background tasks.
 */
package com.videogo.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool for background work. */
public class ThreadManager {

    /**
     * Reuses idle threads, creating more as needed.
     */
    private static final ExecutorService DEFAULT_POOL = Executors.newCachedThreadPool();

    public static ExecutorService getDefaultPool() {
        return DEFAULT_POOL;
    }
}
