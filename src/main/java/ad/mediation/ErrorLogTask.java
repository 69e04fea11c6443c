package ad.mediation;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorLogTask extends BaseTask {
    public final AdEvent target;
    public final AdEventCallback errorSink;

    public ErrorLogTask(AdEvent target, AdEventCallback errorSink) {
        super();
        this.target = target;
        this.errorSink = errorSink;
    }

    @Override
    public final void execute() {
        int priority = -1;
        AdEvent error = this.target;
        if (error != null) {
            priority = error.response.code;
        }

        String message = StringFog.decrypt("", "")
                + priority;
        this.errorSink.onError(error, message);
    }
}
