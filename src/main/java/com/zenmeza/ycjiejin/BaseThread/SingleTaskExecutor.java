package com.zenmeza.ycjiejin.BaseThread;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 创建执行指定任务队列
 */
public class SingleTaskExecutor {

    public boolean paused;
    public boolean exit;
    private final ExecutorService executor;

    private SingleTaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static SingleTaskExecutor getInstance() {
        return SingleTaskExecutor.LazyHolder.instance;
    }

    private static class LazyHolder {
        private static final SingleTaskExecutor instance = new SingleTaskExecutor();
    }

    /**
     * Blocks the calling thread while paused is set, then hands the callable to the single worker
     * thread. Tasks therefore run one at a time, in the order they were submitted; the returned
     * Future gives the callable's result.
     */
    public <T> Future<T> execute(Callable<T> callable) {
        // 如果暂停标志为真，就持有this对象的monitor。
        if (paused) {
            synchronized (this) {
                while (paused)
                    // 暂停标志这时可能已经改变，所以需要再进行判断，避免死等。
                    try {
                        // Returns when resume() calls notifyAll(). If the wait is interrupted, the
                        // stack trace is printed and the task is submitted anyway.
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
            }
        }
        return executor.submit(callable);
    }


    /**
     * Method to suspend the submission of tasks
     */
    public synchronized void waitPlease() {
        paused = true;
        exit = false;
    }

    /**
     * Method to restart the submission of tasks
     */
    public synchronized void resume() {
        paused = false;
        exit = false;
        // 如果线程已经wait(), notifyAll()方法会唤醒所有等待的线程。
        notifyAll();
    }

    /**
     * After shutdown() the executor takes no new tasks, so later calls to execute() fail. Tasks
     * already queued still run.
     */
    public void shutDown() {
        executor.shutdown();
        exit = true;
    }

    /**
     * Waits up to mTimeout milliseconds for queued tasks to finish, for example 500 means half a
     * second. It returns early when the executor terminates, and it returns without result on
     * timeout.
     */
    public void waitTime(int mTimeout) {
        try {
            executor.awaitTermination(mTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
