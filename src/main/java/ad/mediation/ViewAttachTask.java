package ad.mediation;

import android.view.View;

import java.util.ArrayList;

public final class ViewAttachTask extends BaseTask {

    public final ViewHolder holder;
    public final View view;

    public ViewAttachTask(ViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewRegistry registry = holder.session.registry;
        synchronized (registry) {
            for (ViewObserver observer : (ArrayList<ViewObserver>) registry.observers) {
                observer.onViewAttached(view);
            }
        }
    }
}
