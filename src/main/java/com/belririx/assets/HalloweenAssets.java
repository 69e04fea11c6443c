/*
 * Copies named regions from a texture atlas that the caller passes in into public static fields
 * and arrays, so drawing code can read them directly once load has run. Nothing here owns or
 * disposes the atlas, so the regions stay usable only while the caller keeps that atlas alive.
 * Every field is null until load is called. Any name the atlas lacks also leaves null, because
 * findRegion returns null for unknown names.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class HalloweenAssets {
	public static TextureRegion[] letterTextureRegion, yulanLetterRegions, guoLetterRegions, coinNumber, levelNumber,
			yulanRegion;
	public static TextureRegion diRegion, maxGeziRegion, jiangliGeziRegion, jiangliCoinRegion, levelDiRegion,dailyPauseDiRegion,
			kuangRegion, pauseRegion, levelRegion, yulanKuangRegion, hintValueRegion, coinJiaRegion, bu,
			jiangbing, coinDiRegion, gezibu, feedbackButtonRegion, pinzhuankuangRegion, muzhuo, qiu1, qiu2, wazi,
			toumingGeziRegion, nangua, tang, youfeng, zuofeng, yousi, zuosi,dailyRegion,xianshikuangRegion,labelDiRegion;

	public static void load(TextureAtlas atlas) {
		levelDiRegion = atlas.findRegion("levelDi");
		xianshikuangRegion = atlas.findRegion("xianshikuang");
		dailyPauseDiRegion=atlas.findRegion("dailyPauseDi");
		dailyRegion=atlas.findRegion("daily");
		kuangRegion = atlas.findRegion("kuang");
		diRegion = atlas.findRegion("di");
		maxGeziRegion = atlas.findRegion("maxGezi");
		jiangliGeziRegion = atlas.findRegion("jiangliGezi");
		jiangliCoinRegion = atlas.findRegion("jiangliCoin");
		letterTextureRegion = new TextureRegion[26];
		yulanLetterRegions = new TextureRegion[26];
		guoLetterRegions = new TextureRegion[26];
		// One pass fills three 26-entry alphabets by character arithmetic. For i = 2 the names are
		// "C", "cc" and "c1", so index 0 is always the letter a.
		for (int i = 0; i < 26; i++) {
			letterTextureRegion[i] = atlas.findRegion(((char) (i + 65)) + "");
			yulanLetterRegions[i] = atlas.findRegion("" + ((char) (i + 97)) + ((char) (i + 97)));
			guoLetterRegions[i] = atlas.findRegion(((char) (i + 97)) + "1");
		}
		// coinNumber has one more slot than levelNumber. The loop fills indices 0 to 10 in both
		// arrays, and index 11 of coinNumber is set right after it.
		coinNumber = new TextureRegion[12];
		levelNumber = new TextureRegion[11];
		for (int i = 0; i < 11; i++) {
			coinNumber[i] = atlas.findRegion("coin" + i);
			levelNumber[i] = atlas.findRegion("level" + i);
		}
		coinNumber[11] = atlas.findRegion("coin11");
		pauseRegion = atlas.findRegion("pause");
		coinJiaRegion = atlas.findRegion("coinJia");
		levelRegion = atlas.findRegion("LEVEL");
		yulanKuangRegion = atlas.findRegion("yulanKuang");
		hintValueRegion = atlas.findRegion("hintValue");
		coinDiRegion = atlas.findRegion("coinDi");
		feedbackButtonRegion = atlas.findRegion("feedbackButton");
		bu = atlas.findRegion("bu");
		gezibu = atlas.findRegion("gezibu");
		// Several fields load a region whose name differs from the field's name, such as this one
		// and muzhuo below. Search by the quoted string, not by the field name.
		pinzhuankuangRegion = atlas.findRegion("guo");
		jiangbing = atlas.findRegion("jiangbing");
		muzhuo = atlas.findRegion("zhuobu");
		qiu1 = atlas.findRegion("qiu1");
		qiu2 = atlas.findRegion("qiu2");
		wazi = atlas.findRegion("wazi");
		yulanRegion = new TextureRegion[4];
		for (int i = 0; i < 4; i++)
			yulanRegion[i] = atlas.findRegion("yulan" + i);
		toumingGeziRegion = atlas.findRegion("toumingGezi");
		nangua = atlas.findRegion("nangua");
		tang = atlas.findRegion("tang");
		youfeng = atlas.findRegion("youfeng");
		zuofeng = atlas.findRegion("zuofeng");
		yousi = atlas.findRegion("yousi");
		zuosi = atlas.findRegion("zuosi");
	}

}
