package ad.mediation;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class RemoveImpressionListenerHandler implements BridgeHandler {
    public final DataSource owner;

    public RemoveImpressionListenerHandler(DataSource dataSource) {
        this.owner = dataSource;
    }

    @Override
    public final Object invoke(ArrayList args, CallContext ctx) {
        DataSource dataSource = this.owner;
        LevelPlayImpressionDataListener impressionDataListener = (LevelPlayImpressionDataListener) args.get(0);
        dataSource.getClass();
        LevelPlay.removeImpressionDataListener(impressionDataListener);
        return null;
    }
}
