/*
 * Combines seven constraint controllers (charging, battery, storage and four network states) and
 * tells a listener which work specs may run or must stop. Controllers call back into
 * onConstraintsMet or onConstraintsUnmet. Met ids are re-checked against every controller before
 * being passed on, while unmet ids are forwarded as given. replaceWorkSpecs hands a new set to
 * every controller, and every method takes one shared lock.
 */
package app.work;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

import app.constraints.BatteryChargingController;
import app.constraints.BatteryNotLowController;
import app.constraints.ConstraintController;
import app.constraints.NetworkConnectedController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.NetworkUnmeteredController;
import app.constraints.StorageNotLowController;
import app.executor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsListener listener;
    public final ConstraintController[] constraintControllers;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsListener listener) {
        // The controllers receive the application context, not the context passed in.
        Context appContext = context.getApplicationContext();

        this.listener = listener;
        constraintControllers = new ConstraintController[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    @Override
    public void onConstraintsMet(List workSpecIds) {
        synchronized (lock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String id : (List<String>) workSpecIds) {
                if (areConstraintsMet(id)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", id));
                    eligibleWorkSpecIds.add(id);
                }
            }
            if (listener != null) {
                listener.onWorkSpecsReady(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintsUnmet(List workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                listener.onWorkSpecsStopped(workSpecIds);
            }
        }
    }

    /**
     * Returns false at the first controller, in array order, that constrains the id, and true when
     * none does. onConstraintsMet calls it while already holding the lock, which Java monitors
     * allow.
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG,
                            String.format("Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Callbacks are detached from every controller before any replace and reattached only after
     * all of them, so no controller reports to this tracker while the sets are being swapped.
     */
    public void replaceWorkSpecs(Iterable workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(null);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets every controller under the lock and leaves their callbacks as they are.
     */
    public void resetAll() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                controller.reset();
            }
        }
    }

}
