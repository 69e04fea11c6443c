package ad.mediation;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;

import java.util.ArrayList;

public final class EventListenerSetter implements ListFunction {
    public final BeaconHolder holder;

    public EventListenerSetter(BeaconHolder beaconHolder) {
        this.holder = beaconHolder;
    }

    @Override // ad.mediation.ListFunction
    public final Object apply(ArrayList list, CallContext context) {
        EventListenerNotificationsInterface notifications = (EventListenerNotificationsInterface) list.get(0);
        EventListener listener = (EventListener) list.get(1);
        notifications.setEventListener(listener);
        return null;
    }
}
