package ad.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class MediationRequestQueue {
    public static MediationRequestQueue instance;

    public boolean initialized;
    public QueueListener listener;
    public QueueCallback callback;
    public final HashMap pending = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized MediationRequestQueue getInstance() {
        if (instance == null) {
            instance = new MediationRequestQueue();
        }
        return instance;
    }

    public static void dispatchPending(MediationRequestQueue queue) {
        if (!queue.initialized) {
            HashMap pendingCopy = new HashMap<>(queue.pending);
            if (!pendingCopy.isEmpty()) {
                queue.initialized = true;
                MainThread.post(new PendingDispatchTask(queue));
            }
        }
    }
}
