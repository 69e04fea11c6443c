package ad.mediation;

public interface AdEventCallback {
    void onMessage(AdMessenger messenger, String message);

    void onClose(AdMessenger messenger);
}
