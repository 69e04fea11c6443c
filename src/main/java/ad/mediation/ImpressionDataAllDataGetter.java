package ad.mediation;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataAllDataGetter implements BridgeHandler {
    public final DataSource dataSource;

    public ImpressionDataAllDataGetter(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke(ArrayList<Object> args2, CallContext context) {
        ImpressionData data = (ImpressionData) args2.get(0);
        return data.getAllData();
    }
}
