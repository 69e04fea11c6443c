package ad.mediation;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ViewCollectionTask extends BaseTask {
    public final TrackerDelegate owner;
    public final Activity activity;
    public final View rootView;
    public ViewCollectionTask(TrackerDelegate owner, Activity activity, View view) {
        this.owner = owner;
        this.activity = activity;
        this.rootView = view;
    }
    @Override public void run() {
        owner.collectedViews.clear();
        TrackerDelegate tracker = owner;
        Activity host = activity;
        View root = rootView;
        Class cls = tracker.targetClass;
        TrackerConfig config = tracker.config;
        if (root != null) {
            ViewFinder.collectFromView(root, cls, null, false, config.deepScan, config.includedClasses, config.excludedClasses, tracker.collectedViews);
        } else {
            ViewFinder.collectFromActivity(host, cls, -1, null, false, config.deepScan, config.includedClasses, config.excludedClasses, tracker.collectedViews);
        }
        View candidate = rootView;
        TrackerDelegate delegate = owner;
        if (ViewFinder.matches(candidate, delegate.targetClass, null, delegate.config.includedClasses, delegate.config.excludedClasses)) {
            owner.collectedViews.add(rootView);
        }
        final ArrayList arrayList = new ArrayList(owner.collectedViews);
        if (owner.config.notifyOnMain) {
            ThreadRunner.runOnMain(new CollectedViewsDispatch(this, arrayList));
        } else {
            TrackerDelegate.deliverViews(owner, arrayList);
        }
    }
}
