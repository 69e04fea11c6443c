package ad.mediation;

import android.app.Activity;
import android.os.Bundle;

public final class SaveStateTask extends BaseTask {
    public final LifecycleHolder holder;
    public final Activity activity;
    public final Bundle bundle;

    public SaveStateTask(LifecycleHolder holder, Activity activity, Bundle bundle) {
        this.holder = holder;
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        if (LifecycleHolder.matches(this.holder, activity)) {
            this.holder.config.getClass();
            if (this.bundle != null) {
                this.bundle.putBoolean(LifecycleHolder.KEY, this.holder.savedFlag);
            }
            this.holder.stateSaved = true;
        }
    }
}
