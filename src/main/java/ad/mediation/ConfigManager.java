package ad.mediation;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ConfigManager {

    public AdManagerHost config;
    public final KeyStorage store;
    public final TokenCache tokenCache;
    public final AdSettings settings;
    public Context appContext;
    public volatile IdListSnapshot cachedResult;
    public final ByteCopyProvider clock;
    public final ConfigLoader loader;


    public ConfigManager(AdSettings settings) {
        KeyStorage store = new KeyStorage();
        CheckResult initial = new CheckResult();
        cachedResult = new IdListSnapshot(initial);
        this.settings = settings;
        this.store = store;
        clock = new ByteCopyProvider();
        loader = new ConfigLoader(this.store, clock, this.settings);
        tokenCache = new TokenCache();
    }

    public final IdListSnapshot compute() {
        List<Integer> allAdapters = new ArrayList<>();
        List<String> errors = new ArrayList<>();

        AdManagerHost cfg = this.config;
        if (cfg == null) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        }

        SystemCheckResult systemResult;
        try {
            SystemChecker s = cfg.storage;
            Context ctx = cfg.context;
            s.getClass();
            systemResult = SystemChecker.check(ctx);
        } catch (Exception e) {
            errors.add(StringFog.decrypt("", "") + e.getMessage());
            List<Integer> fallbackCodes = new ArrayList<>();
            fallbackCodes.add(Integer.valueOf(7));
            systemResult = new SystemCheckResult(true, true, fallbackCodes);
        }
        allAdapters.addAll(systemResult.codes);

        MediationCheckResult mediationResult;
        try {
            MediationChecker lg = cfg.logger;
            Context ctx = cfg.context;
            lg.getClass();
            mediationResult = MediationChecker.check(ctx);
        } catch (Exception e) {
            errors.add(StringFog.decrypt("", "") + e.getMessage());
            List<Integer> fallbackCodes = new ArrayList<>();
            fallbackCodes.add(Integer.valueOf(21));
            mediationResult = new MediationCheckResult(true, true, true, true, fallbackCodes);
        }
        allAdapters.addAll(mediationResult.codes);

        // Run every provider and sort its codes into the two groups
        HashMap migrationList = new HashMap<>();
        List<Integer> forMigration = new ArrayList<>();
        List<Integer> outboundServices = new ArrayList<>();
        List<ProviderResult> twoAdServiceResult = new ArrayList<>();
        for (NamedProvider dummy : (List<NamedProvider>) cfg.services) {
            try {
                ProviderStatus status = dummy.getConfig();
                twoAdServiceResult.add(new ProviderResult(dummy.getName(), status));
                allAdapters.addAll(status.codes);
                if (!status.detected && status.error != null) {
                    errors.add(dummy.getName() + StringFog.decrypt("", "") + status.error);
                }
                if (status.details != null) {
                    migrationList.put(dummy.getName(), status.details);
                }
                List<Integer> adapters = status.codes;
                dummy.getName();
                for (int code : adapters) {
                    if ((code != 30) && (code != 31) && (code != 33) && (code != 32) && (code != 40) && (code != 42) && (code != 44) && (code != 41)) {
                        if (code == 63 || code == 64 || code == 61 || code == 62 || code == 60) {
                            forMigration.add(code);
                        } else if (code >= 50 && code <= 56) {
                            outboundServices.add(code);
                        }
                    }

                }

            } catch (Exception e) {
                errors.add(dummy.getName() + StringFog.decrypt("", "") + e.getMessage());
                twoAdServiceResult.add(new ProviderResult(dummy.getName(), new ProviderStatus(false, Collections.emptyList(), null, null)));
            }
        }

        // Each failed check and each detected provider raises the score
        boolean systemPassed = systemResult.passed;
        boolean systemVerified = systemResult.verified;
        boolean mediationAvailable = mediationResult.available;
        boolean mediationEnabled = mediationResult.enabled;
        boolean mediationReachable = mediationResult.reachable;
        boolean mediationConfigured = mediationResult.configured;

        int featureFlag = (!systemPassed ? 1 : 0);
        int memHardwareLevel = (systemVerified ? 0 : 1);
        int mediationPenalty = 0;
        if (!mediationAvailable && !mediationEnabled && !mediationReachable && !mediationConfigured) {
            mediationPenalty = 2;
        }
        int dummyVar = featureFlag + memHardwareLevel + mediationPenalty;

        for (ProviderResult wrapper : twoAdServiceResult) {
            ProviderStatus result = wrapper.status;
            if (result.detected) {
                Integer c = (Integer) AdManagerHost.CODES.get(wrapper.name);
                dummyVar += (c != null) ? c : 1;
            }
        }

        CheckResult result = new CheckResult();
        result.score = dummyVar;
        result.migrationCodes = forMigration;
        result.outboundCodes = outboundServices;
        result.details = migrationList;
        result.codes = allAdapters;
        result.errors = errors;

        cachedResult = new IdListSnapshot(result);
        return cachedResult;
    }


    // ---------- Initialization ----------

    public final void init(Context context) {
        this.appContext = context.getApplicationContext();
        AdManagerHost cfg = new AdManagerHost(
                appContext,
                Arrays.asList(
                        new DeviceInfoProvider(appContext),
                        new PackageInfoProvider(appContext),
                        new SettingsInfoProvider(appContext),
                        new StorageInfoProvider(appContext)
                )
        );
        this.config = cfg;
        compute();
    }

    public final byte[] decrypt(byte[] input, String token) {
        TokenCache cache = this.tokenCache;
        CacheEntry ce = (CacheEntry) cache.entries.remove(token);
        if (ce == null || System.currentTimeMillis() - ce.createdAt > cache.ttlMillis) {
            ce = null;
        }
        if (ce == null) {
            throw new IllegalStateException(MessageBuilder2.join("", "", new StringBuilder(), token));
        }
        return PayloadCipher.decrypt(input, ce, store);
    }
}
