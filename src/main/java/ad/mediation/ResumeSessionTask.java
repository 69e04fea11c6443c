package ad.mediation;

import android.app.Activity;

public final class ResumeSessionTask extends BaseTask {
    public final TrackedSession owner;
    public final Activity activity;

    public ResumeSessionTask(TrackedSession owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (TrackedSession.canResume(this.owner, this.activity)) {
            this.owner.logger.getClass();
        }
    }
}
