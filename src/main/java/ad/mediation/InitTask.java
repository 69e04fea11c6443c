package ad.mediation;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InitTask extends BaseTask {
    public final InitState state;

    public InitTask(InitState initState) {
        this.state = initState;
    }

    @Override
    public final void start() {
        final InitState initState = this.state;
        if (initState.enabled) {
            InitController controller = initState.components.initController;
            Context activity = initState.context;
            InitCallback apiCallback = new InitCallback(this);
            synchronized (controller) {
                if (controller.initialized.get()) {
                    return;
                }
                if (controller.initStarted) {
                    MainThread.execute(new CallbackTask(apiCallback));
                    return;
                }
                String tag = StringFog.decrypt("", "");
                Logger.log(tag, tag, StringFog.decrypt("", "") + IronSourceAdQuality.getSDKVersion() + StringFog.decrypt("", ""), true);
                InitCompletionTask initTask = new InitCompletionTask(controller, apiCallback, activity);
                BaseTask baseTask = initTask;
                if (controller.usesAdapterChain()) {
                    String defaultId = AdapterIds.DEFAULT_ID;
                    List<AdapterDescriptor> requiredAdapters = Arrays.asList(new MediationAdapter(), new NetworkAdapter(), new ExtensionAdapter());
                    ArrayList<AdapterDescriptor> adapterList = new ArrayList<>(requiredAdapters);
                    ArrayList<String> deviceIds = new ArrayList<>(AdapterIds.ADAPTER_IDS);
                    if (!adapterList.isEmpty()) {
                        AdapterDescriptor adapterDescriptor = adapterList.remove(0);
                        String adapterId = deviceIds.remove(0);
                        // The remaining adapters are started one after another
                        if (!adapterList.isEmpty()) {
                            baseTask = new ChainedStartTask(controller, activity, adapterList, deviceIds, initTask);
                        }
                        MainThread.execute(new AdapterStartTask(controller, adapterId, activity, adapterDescriptor, baseTask));
                    }
                } else {
                    MainAdapter mainAdapter = new MainAdapter();
                    MainThread.execute(new AdapterStartTask(controller, AdapterIds.DEFAULT_ID, activity, mainAdapter, initTask));
                }
                controller.initStarted = true;
            }
        }
    }
}
