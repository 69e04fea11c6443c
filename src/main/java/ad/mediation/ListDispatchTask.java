package ad.mediation;

import java.util.ArrayList;

public final class ListDispatchTask extends BaseTask {
    public final ListDispatcher dispatcher;

    public ListDispatchTask(ListDispatcher listDispatcher) {
        this.dispatcher = listDispatcher;
    }

    @Override // ad.mediation.BaseTask
    public final void execute() {
        this.dispatcher.callback.accept(new ArrayList());
    }
}
