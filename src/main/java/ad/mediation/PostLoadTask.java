package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class PostLoadTask extends BaseTask {
    public final SessionOwner owner;

    public PostLoadTask(SessionOwner owner, PostLoadRequest request, int tryCount, String type) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionTarget target = this.owner.session.target;
        StringFog.decrypt("", "");
        SessionTracker.clearSendingFlag(target.config.applicationId);
    }
}
