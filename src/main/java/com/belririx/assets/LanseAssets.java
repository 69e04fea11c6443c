/*
 * Copies regions from an atlas the caller passes in into public statics, in the same way as the
 * other asset holders, and takes no ownership of that atlas. Fields stay null before load runs and
 * for any name the atlas lacks. Two alphabets are loaded here, the uppercase letters and the
 * doubled lowercase names.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LanseAssets {

	public static TextureRegion dailyPauseDiRegion,dailyRegion,lanseDiRegion,diRegion,jiangliCoinRegion,coinDiRegion,xianshikuangRegion,kuangRegion,jiangliGeziRegion,maxGeziRegion,pauseRegion,hintValueRegion,labelDiRegion,coinJiaRegion,levelRegion,yulanKuangRegion,pinzhuankuangRegion;
	public static TextureRegion woodRegion,toumingRegion,uiDiRegion,di0Region;
	public static TextureRegion[] yulanletterTextureRegion,letterTextureRegion,levelNumber,coinNumber,yulanRegion,levelRegions;
	public static void load(TextureAtlas atlas)
	{
		// levelRegions and levelNumber below are both filled from the names "level0" to "level10",
		// so the two arrays return the same regions.
		levelRegions=new TextureRegion[11];
		for(int i=0;i<11;i++)
			levelRegions[i]=atlas.findRegion("level"+i);
		coinDiRegion=atlas.findRegion("coinDi");
		xianshikuangRegion=atlas.findRegion("xianshikuang");
		pinzhuankuangRegion=atlas.findRegion("pinzhuankuang");
		dailyPauseDiRegion=atlas.findRegion("dailyPauseDi");
		lanseDiRegion=atlas.findRegion("lanseDi");
		yulanRegion=new TextureRegion[4];
		for(int i=0;i<4;i++)
		yulanRegion[i]=atlas.findRegion("yulan"+i);
		yulanKuangRegion=atlas.findRegion("yulanKuang");
		coinJiaRegion=atlas.findRegion("coinJia");
		uiDiRegion=atlas.findRegion("uiDi");
		woodRegion=atlas.findRegion("Wood");
		kuangRegion=atlas.findRegion("kuang");
		diRegion=atlas.findRegion("di");
		di0Region=atlas.findRegion("di0");
		toumingRegion=atlas.findRegion("toumingGezi");
		maxGeziRegion=atlas.findRegion("maxGezi");
		jiangliGeziRegion=atlas.findRegion("jiangliGezi");
		jiangliCoinRegion=atlas.findRegion("jiangliCoin");
		letterTextureRegion=new TextureRegion[26];
		yulanletterTextureRegion=new TextureRegion[26];
		// Index i maps to 'A' plus i for the plain letters and to the lowercase letter written
		// twice for the second array, so i = 25 gives "Z" and "zz".
		for(int i=0;i<26;i++)
		{
			letterTextureRegion[i]=atlas.findRegion(((char)(i+65))+"");
			yulanletterTextureRegion[i]=atlas.findRegion(""+((char)(i+97))+((char)(i+97)));
		}
		// coinNumber has only 11 entries here, indices 0 to 10, so index 11 is out of range.
		coinNumber=new TextureRegion[11];
		levelNumber=new TextureRegion[11];
		for(int i=0;i<11;i++)
		{
			coinNumber[i]=atlas.findRegion("coin"+i);
			levelNumber[i]=atlas.findRegion("level"+i);
		}
		pauseRegion=atlas.findRegion("pause");
		coinJiaRegion=atlas.findRegion("coinJia");
		labelDiRegion=atlas.findRegion("labelDi");
		levelRegion=atlas.findRegion("LEVEL");
		hintValueRegion=atlas.findRegion("hintValue");
		dailyRegion=atlas.findRegion("daily");
	}
}
