package com.zenmeza.ycjiejin.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs short jobs off the UI thread on a shared pool of daemon threads.
 */
public class BackgroundExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private int mCount = 0;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "BackgroundExecutor-" + (++mCount));
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
