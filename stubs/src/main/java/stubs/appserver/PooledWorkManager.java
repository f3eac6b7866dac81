/* Stand-in for WebSphere's commonj work manager (wm/diameter): scheduled Work runs on a thread pool. */
package stubs.appserver;

import commonj.work.Work;
import commonj.work.WorkItem;
import commonj.work.WorkListener;
import commonj.work.WorkManager;

import java.util.Collection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

class PooledWorkManager implements WorkManager {

    private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable work) {
            Thread thread = new Thread(work, "wm/diameter");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs the work on the pool; the caller (DiameterInitServlet) does not use the WorkItem. */
    public WorkItem schedule(Work work) {
        pool.execute(work);
        // A commonj work manager returns a WorkItem that tracks the work; this stub returns null.
        return null;
    }

    public WorkItem schedule(Work work, WorkListener listener) {
        throw new UnsupportedOperationException("schedule(Work, WorkListener)");
    }

    public boolean waitForAll(Collection workItems, long timeout) {
        throw new UnsupportedOperationException("waitForAll");
    }

    public Collection waitForAny(Collection workItems, long timeout) {
        throw new UnsupportedOperationException("waitForAny");
    }
}
