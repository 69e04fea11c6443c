package ad.mediation;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ErrorReportTask extends BaseTask {

    public final ErrorReportOwner owner;
    public final String identifier;

    public ErrorReportTask(ErrorReportOwner owner, String identifier) {
        this.owner = owner;
        this.identifier = identifier;
    }

    @Override
    public final void execute() {
        ErrorContext context = owner.context;
        boolean missingIdentifier = TextUtils.isEmpty(identifier);
        if (missingIdentifier) {
            Loader loader = context.owner.session.sdk.core.loader;
            Loader.getHandler().post(new DelayedPlacementCall(loader, StringFog.decrypt("", ""), StringFog.decrypt("", "")));
        }
        MainThread.post(new ReportSendTask(context, missingIdentifier));
    }
}
