/*
 * Lazily creates one process-wide TaskExecutor with ten core and ten maximum threads, checking
 * instance again inside a lock on the class. The executor builds its ThreadPoolExecutor on the
 * first execute call. That call is synchronized, so concurrent first calls create only one pool.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
    public static TaskExecutor instance;

    public static TaskExecutor getInstance(){
        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new TaskExecutor(10,10);
                }
            }
        }
        return instance;
    }
    public static class TaskExecutor {
        public final long keepAliveSeconds;
        public final int corePoolSize;
        public final int maxPoolSize;
        public ThreadPoolExecutor executor;

        public TaskExecutor(int corePoolSize, int maxPoolSize) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveSeconds = 1L;
        }
        public synchronized void execute(Runnable task){
            if (executor==null){
                // With an unbounded LinkedBlockingQueue no thread beyond the core count is
                // started, and excess tasks wait in the queue. AbortPolicy then rejects only after
                // shutdown, or once the queue holds Integer.MAX_VALUE tasks.
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maxPoolSize,
                        keepAliveSeconds,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());

            }
            executor.execute(task);
        }
    }

}
