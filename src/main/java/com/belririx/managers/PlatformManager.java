/*
 * Singleton facade between game code and the platform DoodleHelper. It covers ads, rating,
 * billing, bonus days, Facebook linking, sharing and analytics. Until setDoodleHelper is called,
 * helper calls do nothing, and the query methods return false or -1. checkPhone instead marks the
 * phone as good. Interstitial and banner ads are skipped for players with no-ads and for players
 * who have solved fewer than 15 levels. Share actions write flags into GameData before handing
 * off.
 */
package com.belririx.managers;

import com.belririx.aws.DynamoDBUtils;
import com.belririx.data.GameData;
import com.belririx.wordpuzzle.DoodleHelper;

public class PlatformManager {

	public static final PlatformManager instance = new PlatformManager();

	private DoodleHelper doodleHelper;

	public void setDoodleHelper(DoodleHelper doodleHelper) {
		this.doodleHelper = doodleHelper;
	}

	// 全画面広告s(小さい版)
	public void showFullScreenSmall() {
		if (GameData.instance.isNoAds) {
			return;
		}

		// The check <= 14 matches the banner's check < 15: both kinds of ad start once 15 levels
		// are solved.
		if (GameData.instance.levelSolved <= 14) {
			return;
		}

		if (doodleHelper != null) {
			doodleHelper.showInterstitial();
			// Logs whether an ad was ready, as "true" or "false", after the show attempt.
			FlurryManager.insatance.outPut("doodleAds", "doodleAdsCanshow", "" + doodleHelper.hasAdsReady());
		}
	}

	// ビデオ広告を表示
	public void showRewardedVideoAds() {
		if (doodleHelper != null) {
			// Nothing is shown while no video ad is loaded.
			if (doodleHelper.isVideoAdsReady() == false) {
				return;
			}

			doodleHelper.showVideoAds();
		}
	}

	public boolean isRewaedVideoReady() {
		if (doodleHelper != null) {
			return doodleHelper.isVideoAdsReady();
		}

		return false;
	}

	// 広告を表示
	public void showBannerAds() {
		if (GameData.instance.isNoAds) {
			return;
		}

		if (GameData.instance.levelSolved < 15) {
			return;
		}

		if (doodleHelper != null) {
			doodleHelper.showBanner(true);
		}
	}

	// 広告を閉じる
	public void closeBannerAds() {
		if (doodleHelper != null) {
			doodleHelper.showBanner(false);
		}
	}

	// ゴ－トゥレイティング
	public void gotoRate() {
		if (doodleHelper != null) {
			doodleHelper.rate();
		}
	}

	// ブリングハンドラー
	public void billingHandler(int payType) {
		if (doodleHelper != null) {
			doodleHelper.billingHandler(payType);
		}
	}

	// ボーナスを付与
	public void setBonusDay() {
		if (doodleHelper != null) {
			doodleHelper.setBonusDay();
		}
	}

	// ボーナスを付与（日数指定）
	public void setBonusDay(long day) {
		if (doodleHelper != null) {
			doodleHelper.setBonusDay(day);
		}
	}

	// 残りのボーナスを取得
	public long getBonusDayCount() {
		if (doodleHelper != null) {
			return doodleHelper.getBonusDayCount();
		}

		// -1 signals that no helper is set, as distinct from a real count of zero.
		return -1;
	}

	// フェイスブックとリンク
	public void facebookLink() {
		if (doodleHelper != null) {
			doodleHelper.facebookLogin();
		}
	}

	// フェイスブックのトークンのチェック
	public boolean checkFacebookTokenValid() {
		if (doodleHelper != null) {
			return doodleHelper.checkFacebookTokenValid();
		}

		return false;
	}

	// フェイスブックとのリンクの解除
	public void facebookUnlink() {
		if (doodleHelper != null) {
			doodleHelper.facebookLogout();
		}
	}

	// シェア
	public void share() {
		if (doodleHelper != null) {
			// shareFlurryIs records which action started the share: 0 here and 2 in askFriends.
			GameData.instance.shareFlurryIs = 0;
			FlurryManager.insatance.outPut("Share", "Share", "share_game");
			GameData.instance.shareType = 0;
			doodleHelper.share();
		}
	}

	// ねだる
	public void askFriends() {
		if (doodleHelper != null) {
			GameData.instance.shareFlurryIs = 2;
			FlurryManager.insatance.outPut("Share", "Share", "ask_friends");
			doodleHelper.share();
		}
	}

	// データベースの情報を更新
	public void dynamoDBUpdate() {
		// Runs whether or not a helper is set.
		DynamoDBUtils.update();
	}

	// フォンのチェック
	public void checkPhone() {
		if (doodleHelper != null) {
			doodleHelper.checkPhone();
		}
		else {
			// Without a helper, the phone check counts as passed.
			GameData.instance.isPhoneGood = true;
		}
	}

	// フラリーに送る
	public void outPut(String category, String name, String key, int value) {
		if (doodleHelper != null) {
			doodleHelper.outPut(category, name, key, value);
		}
	}
	public void outPut(String category, String name, String key) {
		if (doodleHelper != null) {
			doodleHelper.outPut(category, name, key);
		}
	}

}
