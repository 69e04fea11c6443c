/*
 * Opens the "daily" preference store once and loads dailyGameIs into the shared daily data,
 * falling back to -1 when no value is stored.
 */
package com.belririx.DailyGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DailyPrefs {
public static DailyPrefs instance=new DailyPrefs();
public Preferences preferences;

public DailyPrefs(){
	preferences=Gdx.app.getPreferences("daily");
}

public void load(){
	DailyGameData.instance.isDataloadFinished=false;
	loadDailyGameData();
	DailyGameData.instance.isDataloadFinished=true;
}

void loadDailyGameData(){
	DailyGameData.instance.dailyGameIs = preferences.getInteger("dailyGameIs",-1);
}
}
