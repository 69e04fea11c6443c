/*
 * Reads two text assets already loaded by the asset manager into static arrays: one line per entry
 * for the daily data, and comma-separated word lists for the extra words.
 */
package com.belririx.DailyGame;

import com.belririx.assets.Assets;
import com.belririx.loader.Text;

public class DailyWordData {
public static String[]data;
public static int count;
public static String[][]extraWords;
public static void load(){
	Text txData=Assets.instances.assetManager.get("dailyData/data.txt",Text.class);
	data=txData.getString().split("\\n");
	count=data.length;
	
	Text txExtraWords=Assets.instances.assetManager.get("dailyData/extraData.txt",Text.class);
	String[] extraWordsSource=txExtraWords.getString().split("\\n");
	extraWords=new java.lang.String[extraWordsSource.length][];
	for(int index=0;index<extraWordsSource.length;index++){
		String[] singleData=extraWordsSource[index].split(",");
		// the first field of each line is skipped
		extraWords[index]=new String[singleData.length-1];
		for(int i=1;i<singleData.length;i++){
			extraWords[index][i-1]=singleData[i];
		}
	}
}
}
