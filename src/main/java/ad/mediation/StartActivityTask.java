package ad.mediation;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StartActivityTask extends BaseTask {
    public final Controller controller;
    public final Activity activity;

    public StartActivityTask(Controller controller2, Activity activity2) {
        this.controller = controller2;
        this.activity = activity2;
    }

    @Override
    public final void execute() {
        String command = StringFog.decrypt("", "");
        TaskRunner.post(new BridgeCommand(controller.environment.bridge, command));
        controller.environment.dispatchEvent(StringFog.decrypt("", ""), Controller.createPayload(controller, activity));
    }
}
