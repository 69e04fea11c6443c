package ad.mediation;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastDispatchTask extends BaseTask {
    public final BroadcastDispatcher dispatcher;
    public final Context context;
    public final Intent intent;

    public BroadcastDispatchTask(BroadcastDispatcher dispatcher, Context context, Intent intent) {
        super();
        this.dispatcher = dispatcher;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        BroadcastDispatcher dispatcher = this.dispatcher;
        RouteNode node = dispatcher.node;
        ErrorCallback errorCallback = dispatcher.callback;
        Environment environment = dispatcher.environment;
        List instructions = dispatcher.instructions;

        Context context = this.context;
        Intent intent = this.intent;
        ArrayList args = Arguments.collect(
                dispatcher.arguments,
                instructions,
                new Object[]{dispatcher, context, intent});

        node.getClass();
        node.invoke(errorCallback, errorCallback.errorHandler, environment, args);
    }
}
