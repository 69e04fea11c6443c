/*
 * Implements the mobile ads mediation adapter so that interstitial and rewarded requests feed a
 * probe instead of loading ads. Both of those load entry points call probe with a rewarded flag.
 * probe reads the server parameter, parses an eCPM from it, reports a hit to LayerAdProbe (keyed
 * by the optional ad unit id), and then fails the load callback. Banner and native loads fail at
 * once, initialization always reports success, and the lifecycle hooks hold no state. Each failure
 * carries its own code, from 101 to 105, under the helper's domain string.
 */
package com.doodlemobile.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import probe.LayerAdProbe;

import java.util.List;

/**
 * AdMob 自定义事件适配器。
 *
 * 插屏 / 激励视频请求只交给 LayerAdProbe 做一次“探测”：
 * - 从 serverParameters 的 parameter 字段解析 eCPM；
 * - 从 mediationExtras 读取 layerAdUnitId（可为空）；
 * - 记录本次命中后以“无填充”（No ads to show）形式返回失败，不实际加载广告。
 *
 * 横幅和原生广告不支持，直接返回失败。
 */
public class DDLayerCustomEvent extends com.google.android.gms.ads.mediation.Adapter implements MediationAdapter{
        /**
         * 通过 LayerAdProbe 记录一次探测命中。
         *
         * @param isRewarded      是否为激励视频（true=video，false=inter 插屏）
         * @param adConfiguration AdMob 提供的广告配置，包含 serverParameters / mediationExtras 等信息
         * @param callback        AdMob 期望的加载结果回调，这里永远返回失败
         */
        public static void probe(final boolean isRewarded, MediationAdConfiguration adConfiguration, MediationAdLoadCallback callback) {
                // Any exception thrown while parsing or reporting, including one from
                // LayerAdProbe, becomes failure code 103 with the exception message, so no path
                // leaves the callback uncalled.
                try {
                        Bundle serverParameters = adConfiguration.getServerParameters();
                        String parameter = null;
                        if (serverParameters != null) {
                                parameter = serverParameters.getString("parameter");
                        }
                        // A null server bundle, a missing parameter key and an empty string all
                        // end here with code 101, before any hit is reported.
                        if (TextUtils.isEmpty(parameter)) {
                                callback.onFailure(new AdError(101, "empty parameter", "com.doodlemobile.helper"));
                                return;
                        }
                        double ecpm = LayerAdProbe.parseEcpm(parameter);
                        // adType is used only in the log line below.
                        String adType = isRewarded ? "video" : "inter";
                        String layerAdUnitId = null;
                        Bundle mediationExtras = adConfiguration.getMediationExtras();
                        if (mediationExtras != null) {
                                layerAdUnitId = mediationExtras.getString("layerAdUnitId");
                        }
                        // An id present in the mediation extras sends the hit to the per-ad-unit
                        // report. A null or empty id falls back to the report keyed only by the
                        // rewarded flag and the eCPM.
                        if (!TextUtils.isEmpty(layerAdUnitId)) {
                                LayerAdProbe.reportHitForAdUnit(isRewarded, layerAdUnitId, ecpm);
                        } else {
                                LayerAdProbe.reportHit(isRewarded, ecpm);
                        }
                        Log.d("DDLayerCustomEvent", "probe hit type=" + adType + " ecpm=" + ecpm + " adUnitId=" + layerAdUnitId);
                        // 只做探测，不返回任何有效广告
                        callback.onFailure(new AdError(102, "No ads to show", "com.doodlemobile.helper"));
                } catch (Exception e) {
                        Log.e("DDLayerCustomEvent", "probe failed: " + e.getMessage());
                        callback.onFailure(new AdError(103, e.getMessage(), "com.doodlemobile.helper"));
                }
        }

        /**
         * AdMob 初始化回调，这里直接返回成功即可。
         *
         * @param context                 当前上下文
         * @param initializationCallback  初始化完成回调
         * @param list                    初始化配置列表（未使用）
         */
        @Override
        public void initialize(Context context, InitializationCompleteCallback initializationCallback, List<MediationConfiguration> list) {
                // Reports success at once, without using the context or the configuration list.
                initializationCallback.onInitializationSucceeded();
        }

        /**
         * 插屏广告加载入口。
         *
         * 这里的实现并不真正去加载插屏，而是仅做一次 LayerAdProbe 探测，
         * 然后返回失败。
         */
        @Override
        public void loadInterstitialAd(MediationInterstitialAdConfiguration mediationAdConfiguration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
                // false selects the interstitial path, which the probe logs as inter.
                probe(false, mediationAdConfiguration, mediationAdLoadCallback);
                return;
        }

        /**
         * 激励视频广告加载入口。
         *
         * 同样只做一次 LayerAdProbe 探测，然后返回失败。
         */
        @Override
        public void loadRewardedAd(final MediationRewardedAdConfiguration mediationRewardedAdConfiguration, final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
                // true marks the request as rewarded, which the probe logs as video.
                probe(true, mediationRewardedAdConfiguration, mediationAdLoadCallback);
                return;
        }

        @Override
        public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
                // Banner requests fail immediately with code 104, and no hit is reported.
                mediationAdLoadCallback.onFailure(new AdError(104, "banner not supported", "com.doodlemobile.helper"));
                return;
        }

        @Override
        public void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
                // Native requests fail immediately with code 105, also without reporting a hit.
                mediationAdLoadCallback.onFailure(new AdError(105, "native not supported", "com.doodlemobile.helper"));
                return;
        }

        /**
         * The adapter holds no resources, so the destroy, resume and pause callbacks have nothing
         * to do.
         */
        @Override
        public void onDestroy() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public VersionInfo getSDKVersionInfo() {
                // Both version methods return the same fixed 1.0.0.
                VersionInfo versionInfo = new VersionInfo(1, 0, 0);
                return versionInfo;
        }

        @Override
        public VersionInfo getVersionInfo() {

                VersionInfo versionInfo = new VersionInfo(1, 0, 0);
                return versionInfo;
        }
}
