package ad.mediation;

import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

import java.util.ArrayList;

public final class EventsListenerGetter implements BridgeHandler {

    public final ControllerHolder holder;

    public EventsListenerGetter(ControllerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(final ArrayList params, final CallContext callContext) {
        InneractiveFullscreenVideoContentController controller = (InneractiveFullscreenVideoContentController) params.get(0);
        return controller.getEventsListener();
    }
}
