/*
 * Shows a text field and a button on a 480 by 800 stretched stage. Pressing the button runs check,
 * which compares the typed letters against word entries in WordData and writes the matching entry
 * numbers to a text file. show builds the stage and must run before render, which acts and draws
 * it. check keeps its letter counts and writer in fields that each press replaces.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button1;
import com.belririx.data.WordData;
import com.belririx.utils.ButtonClickListener;
import com.belririx.wordpuzzle.MyGame;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class CheckScreen extends BaseScreen{
	Stage stage;
	public CheckScreen(MyGame game) {
		super(game);
	}
	
	TextField textField;
	@Override
	public void show() {
		super.show();
		// The viewport maps a fixed 480 by 800 world onto any screen size, so the positions and
		// sizes below are in those units.
		stage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480,800));
		Gdx.input.setInputProcessor(stage);
		
		// The atlas must already be loaded in the asset manager, since the regions filled here are
		// used by the text field and the button.
		GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas",TextureAtlas.class));
		TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(GongyongAssets.baidiRegion);
		// The same drawable serves as cursor, selection and background, in that constructor order.
		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(Assets.instances.assetManager.get("font/a.fnt",BitmapFont.class), Color.BLACK, textureRegionDrawable, textureRegionDrawable, textureRegionDrawable);
		textField = new TextField("", textFieldStyle);
		textField.setSize(480, 240);
		textField.setY(400);
		textField.setTextFieldListener(new TextField.TextFieldListener() {
			
			@Override
			public void keyTyped(TextField textField, char c) {
				String text = textField.getText();
			}
		});
		stage.addActor(textField);
		
		Button1 button1 = new Button1(GongyongAssets.exitYesRegion);
		// Centres the button horizontally: with a width of 100 it sits at x = 240 - 50 = 190, 50
		// units above the bottom.
		button1.setPosition(480/2 - button1.getWidth()/2, 50);
		button1.addListener(new ButtonClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				check();
			}
		});
		stage.addActor(button1);
		
		Gdx.input.setInputProcessor(stage);
	}
	/**
	 * Letter counts from a to z: vis0 holds the typed text's counts, and vis1 is reused for each
	 * word being compared.
	 */
	int [] vis0,vis1;
	PrintWriter writer;
	void check()
	{
		try {
			// If opening fails, the error is printed and the check stops without writing.
			writer = new PrintWriter("e:/123.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		vis0 = new int[26];
		vis1 = new int[26];
		for(int i=0;i<26;i++)vis0[i] = 0;
		String text = textField.getText().toLowerCase();
		int textLen = text.length();
		for(int i=0;i<textLen;i++)
		{
			// Any character outside a to z, including a space or digit, is skipped.
			if(text.charAt(i)>='a'&&text.charAt(i)<='z')
				vis0[text.charAt(i) - 'a']++;//小写字母
		}
		// Scans the first 4500 entries. Column 0 of each entry is its main word, and the columns
		// after it, up to WordData.M, hold further words.
		for(int i=0;i<4500;i++)
		{
			for(int j=0;j<26;j++)
			{
				vis1[j] = 0;//清零
			}
			String str = WordData.data[i][0].toLowerCase();
			int strLen = str.length();
			for(int j=0;j<strLen;j++)
			{
				vis1[str.charAt(j) - 'a']++;
			}
			boolean isCanIn = true;
			// An entry qualifies when its main word has at least as many of each letter as the
			// input. For the input tea, the word eat qualifies, but tee does not because it lacks
			// an a.
			for(int j=0;j<26;j++)
			{
				if(vis1[j]< vis0[j])
				{
					isCanIn = false;
				}
			}
			if(isCanIn)//包含或等于该字符串
			{
				// Each further word of length 2 or more gets the same letter test, and one that
				// passes ends this loop by pushing j past M.
				for(int j=1;j<WordData.M;j++)
				{
					if(WordData.data[i][j]==null||WordData.data[i][j].length() < 2)continue;
					String str1 = WordData.data[i][j].toLowerCase();
					 boolean canPush = false;
					for(int k=0;k<26;k++)
					{
						vis1[k] = 0;
					}
					int str1Len = str1.length();
					for(int k=0;k<str1Len;k++)
					{
						if(str1.charAt(k)>='a'&&str1.charAt(k)<='z'){
							vis1[str1.charAt(k) - 'a']++;
						}else{
							// Characters outside a to z are not counted, and the word is printed
							// to the console with its 1-based entry number.
							System.out.println("string = "+str1+"  len = "+str1.length()+"  index = "+(i+1));
						}
					}
					canPush = true;
					for(int k=0;k<26;k++)
					{
						if(vis1[k]<vis0[k]){
							canPush = false;//不全包含
							k = 10000;
							break;
						}
					}
					if(canPush){
						j= WordData.M + 10000;
					}
				}
				// The 1-based entry number is written whenever the main word qualifies, whatever
				// the further words gave.
				writer.println("index = "+(i+1));
			}
		}
		// The end marker follows the last match, and closing the writer flushes the file.
		writer.println("___end");
		writer.close();
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		// Acting before drawing applies this frame's actions and input updates to what is drawn.
		stage.act();
		stage.draw();
	}
}
