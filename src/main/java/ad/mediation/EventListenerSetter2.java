package ad.mediation;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import java.util.ArrayList;

public final class EventListenerSetter2 implements BridgeHandler {
    public final BeaconHolder holder;

    public EventListenerSetter2(BeaconHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList argValues, CallContext ctx) {
        RewardedAdEventListenerNotifications notifications = (RewardedAdEventListenerNotifications) argValues.get(0);
        EventListener listener = (EventListener) argValues.get(1);
        notifications.setEventListener(listener);
        return null;
    }
}
