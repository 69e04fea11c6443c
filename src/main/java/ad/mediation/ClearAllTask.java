package ad.mediation;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClearAllTask extends BaseTask {
    public final TrackerRegistry owner;
    public ClearAllTask(TrackerRegistry owner) { this.owner = owner; }
    @Override public void run() {
        ArrayList copy = new ArrayList(owner.trackers.values());
        owner.trackers.clear();
        Iterator it = copy.iterator();
        while (it.hasNext()) {
            ((TrackerDelegate) it.next()).stop();
        }
    }
}
