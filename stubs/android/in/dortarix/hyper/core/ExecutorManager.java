// Stand-in for the hyper payment SDK (not served by any registry): runs a task on the main thread,
// at once when already there.
package in.dortarix.hyper.core;

import android.os.Handler;
import android.os.Looper;

public final class ExecutorManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExecutorManager() {
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
