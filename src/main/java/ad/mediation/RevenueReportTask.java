package ad.mediation;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Collections;

public final class RevenueReportTask extends BaseTask {
    public final RevenueTracker manager;
    public final ISAdQualityCustomMediationRevenue revenue;

    public RevenueReportTask(RevenueTracker revenueTracker, ISAdQualityCustomMediationRevenue iSAdQualityCustomMediationRevenue) {
        this.manager = revenueTracker;
        this.revenue = iSAdQualityCustomMediationRevenue;
    }

    @Override // ad.mediation.BaseTask
    public final void execute() {
        RevenueTracker revenueTracker = this.manager;
        revenueTracker.reporter.send(StringFog.decrypt("", ""),
                Collections.singletonList(RevenueTracker.buildPayload(revenueTracker, this.revenue)));
        revenueTracker.reported = true;
    }
}
