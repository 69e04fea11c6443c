package ad.mediation;

import java.util.HashSet;

public final class NotifyListenersTask extends BaseTask {
    public final ListenerOwner owner;

    public NotifyListenersTask(ListenerOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ListenerHolder.update(this.owner.holder, true);
        ListenerHolder holder = this.owner.holder;
        HashSet listeners;
        synchronized (holder) {
            listeners = new HashSet<>(holder.listeners);
        }

        for (ListenerEntry listener : (HashSet<ListenerEntry>) listeners) {
            listener.notifyListener();
        }
    }
}
