package ad.mediation;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;

public final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    public final String name;

    public CommunicatorSubscriber(String str) {
        this.name = str;
    }
}
