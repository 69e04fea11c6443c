/*
 * Checks word-puzzle level data and daily-task data against a word list when the screen is shown,
 * writes each report to its own text file, and then shows one background image. show runs the
 * checks in a fixed order. levelCheck reads the dictionary into strings and allocates the
 * letter-count and length arrays, which the later checks reuse. changeStrings then replaces
 * strings with the distinct words used in levels, so newLevelCheck and newDailyCheck compare
 * against level words rather than the dictionary. All checks share the single writer field; each
 * one opens its own file, writes through output, and closes it.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.data.DailyTaskData;
import com.belririx.data.WordData;
import com.belririx.wordpuzzle.MyGame;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public class LevelCheckScreen extends BaseScreen {

	/**
	 * strings holds the candidate words for checkOkStrings; it is the dictionary until
	 * changeStrings overwrites it. sets holds the candidates found for the current row.
	 */
	Stage stage;
	String[] strings,testStrings;
	Set<String> sets=new HashSet<String>();
	/**
	 * wordLetters and candidateLetters hold 26 letter counts, indexed by character minus 'a'.
	 */
	int[] wordLetters;
	int[] candidateLetters;
	/**
	 * writer is reassigned by every check, so only one report file is open at a time.
	 */
	PrintWriter  writer;
	int testlen;
	
	public LevelCheckScreen(MyGame game) {
		super(game);
	}
	/**
	 * isLength is indexed directly by word length, so it covers lengths 0 to 9 only.
	 */
	boolean[] isLength;
	/**
	 * levelCheck must run first because it fills strings and allocates isLength, which
	 * levelLengthCheck and levelFushuCheck index without allocating. dailyCheck runs before
	 * changeStrings, so it still compares against the dictionary.
	 */
	public void show()
	{
		super.show();
		try {
		WordData.load();
		testLoad();
		levelCheck();
		levelLengthCheck();
		levelFushuCheck();
		
		dailyCheck();
		changeStrings();
		newLevelCheck();
		newDailyCheck();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
		// StretchViewport maps a 480 by 800 world onto any window size.
		stage=new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480.0F, 800.0F));
		{
			Image img1=new Image(GongyongAssets.zhuobuRegion);
			
			stage.addActor(img1);
		}
	}
	/**
	 * Splits test.txt on newlines and keeps only the lowercase letters of each line. For example,
	 * "Apple\r" becomes "pple", because uppercase letters and the carriage return are dropped.
	 * Lines of length 0 or 1 are left unchanged.
	 */
	void testLoad()
	{
		String content=Gdx.files.internal("fileData/test.txt").readString();
		testStrings=content.split("\\n");
		testlen=testStrings.length;
		for(int i=0;i<testlen;i++)
		{
			String str="";
			if(testStrings[i].length()>1)
			{
				int len=testStrings[i].length();
				for(int k=0;k<len;k++)
				{
					if(testStrings[i].charAt(k)>='a'&&testStrings[i].charAt(k)<='z')
					{
						str=str+testStrings[i].charAt(k);
					}
				}
				testStrings[i]=str;
				System.out.println("i = "+i+" str = "+testStrings[i]+" len = "+testStrings[i].length());
			}
		}
	}
	public void render(float delta)
	{
		// The base screen renders first, then the stage updates its actors and draws over it.
		super.render(delta);
		stage.act();
		stage.draw();
	}
	// collects every dictionary word that can be spelled from the letters of str
	void checkOkStrings(String str)
	{
		sets.clear();
		for(int i=0;i<26;i++)
			wordLetters[i]=0;
		// Only a to z are counted, so digits or spaces in str add no letters. For "tea", the
		// candidate "eat" passes; "teat" fails because it needs two t's and only one is available.
		str=str.toLowerCase();
		int len=str.length();
		for(int i=0;i<len;i++)
		{
			if(str.charAt(i)>='a'&&str.charAt(i)<='z')
				wordLetters[str.charAt(i)-'a']++;
		}
		int stringsLen=strings.length;
		for(int i=0;i<stringsLen;i++)
		{
			for(int k=0;k<26;k++)
				candidateLetters[k]=0;
			int candyLen=strings[i].length();
			for(int k=0;k<candyLen;k++)
			{
				if(strings[i].charAt(k)>='a'&&strings[i].charAt(k)<='z')
					candidateLetters[strings[i].charAt(k)-'a']++;
			}
			boolean ok=true;
			for(int k=0;k<26;k++)
			{
				if(candidateLetters[k]>wordLetters[k])
					ok=false;
			}
			if(ok)
			{
				sets.add(strings[i]);
			}
		}
		
	}
	/**
	 * Writes str unless it appears in buffer. The search is a linear, exact match, so case and
	 * spaces must agree.
	 */
	void output(String str)
	{
		boolean ok=false;
		for(String s:buffer)
		{
			if(s.equals(str))
			{
				ok=true;
				break;
			}
		}
		if(!ok)
		{
			writer.println(str);
		}
	}
	/**
	 * For each level, reports words in columns 1 to 11 that are at least two letters long and end
	 * in "s" or "ed". The "level N" header is printed only when the level has at least one hit,
	 * followed by a blank line.
	 */
	void levelFushuCheck()
	{
		try {
			writer = new PrintWriter("e:/wordspot_levelFushuCheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		for(int N=0;N<WordData.N;N++)
		{
			boolean ok=false;
			for(int k=1;k<=11;k++)
			{
				if(WordData.data[N][k]==null)
					continue;
				
				if(WordData.data[N][k].length()>=2&&
						(WordData.data[N][k].endsWith("s")||WordData.data[N][k].endsWith("ed"))
				)
				{
					if(!ok)
					{
						writer.println("level "+(N+1));
						ok=true;
					}
					output(WordData.data[N][k]);
				}
			}
			if(ok)
				writer.println();
		}
		writer.println("end");
		writer.close();
		
	}
	/**
	 * For each level, records the lengths of the words in columns 1 to 11. It then reports any
	 * word in columns 12 to M+4 whose length is not among them. Example: if columns 1 to 11 hold
	 * only 3- and 4-letter words, a 5-letter word in column 12 is listed.
	 */
	void levelLengthCheck()
	{
		try {
			writer = new PrintWriter("e:/wordspot_levelLengthCheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		for(int N=0;N<WordData.N;N++)
		{
			
			for(int k=0;k<10;k++)
				isLength[k]=false;
			for(int k=1;k<=11;k++)
			{
				if(WordData.data[N][k]==null)
					continue;
				
				if(WordData.data[N][k].length()>=2)
				{
					isLength[WordData.data[N][k].length()]=true;
				}
			}
			
			boolean ok=false;
			for(int k=12;k<WordData.M+5;k++)
			{
				if(WordData.data[N][k]==null)
					continue;
				
				if(WordData.data[N][k].length()>=2&&!isLength[WordData.data[N][k].length()])
				{
					if(!ok)
					{
						writer.println("level "+(N+1));
						ok=true;
					}
					output(WordData.data[N][k]);
				}
			}
			if(ok)
				writer.println();
		}
		writer.println("end");
		writer.close();
		
	}
	/**
	 * Prints one "xujian" line for each test line equal to str, so a word repeated in test.txt is
	 * printed once per copy.
	 */
	void addTest(String str)
	{
		for(int i=0;i<testlen;i++)
		{
			if(str.equals(testStrings[i]))
			{
				writer.println("xujian = "+testStrings[i]);
				
			}
		}
	}
	/**
	 * Runs the same three passes as dailyCheck. It runs after changeStrings, so the candidates are
	 * words used in levels instead of dictionary words.
	 */
	void newDailyCheck()
	{
		try {
			writer = new PrintWriter("e:/wordspot_newDailycheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("___________________");
		Set set2=new HashSet();
		{
			for(int i=0;i<DailyTaskData.N;i++)
			{
				// Reports each repeated column-0 word once for every copy after the first.
				if(set2.contains(DailyTaskData.data[i][0]))
				{
					writer.println("chongfu = " + DailyTaskData.data[i][0]);
				}
				set2.add(DailyTaskData.data[i][0]);
			}
		}
	
		Set<String> set=new HashSet<String>();
		// i is advanced inside the body, so k starts just after the current row and each anagram
		// pair is printed once. For rows "tea", "eat", "ate" this prints tea - eat, tea - ate, eat
		// - ate.
		for(int i=0;i<DailyTaskData.N;)
		{
			String str=get(DailyTaskData.data[i][0]);
			i++;
			for(int k=i;k<DailyTaskData.N;k++)
			{
				if(str.equals(get(DailyTaskData.data[k][0])))
				{
					writer.println(DailyTaskData.data[i-1][0] + " - " + DailyTaskData.data[k][0]);
				}
			}
		}
		writer.println("");
		System.out.println("___________________");
		
		for(int i=0;i<DailyTaskData.N;i++)
		{
			checkOkStrings(DailyTaskData.data[i][0]);
			
			// Daily rows always report lengths 3 to 6, plus the length of any word the row already
			// lists.
			for(int I=0;I<10;I++)
				isLength[I]=(I>=3&&I<=6)?true:false;
			
			for(int k=1;k<DailyTaskData.M;k++)
			{
				if(DailyTaskData.data[i][k]==null)
					continue;
				
				// Words the row already lists are removed, so only unused spellable words remain
				// to be reported.
				sets.remove(DailyTaskData.data[i][k].toLowerCase());
				isLength[DailyTaskData.data[i][k].toLowerCase().length()]=true;
			}
			
			writer.println("daily "+(i+1));
			for(String str:sets){
				if(isLength[str.length()])
				{
					output(str);
				}
			}
			writer.println("\n");
		}
		writer.println("end");
		writer.close();
		System.out.println("ok");
	}
	/**
	 * Reallocates the count and length arrays, then repeats levelCheck's passes against the
	 * level-word list from changeStrings. It reports level words that can be spelled from another
	 * level's letters but are missing from this level.
	 */
	void newLevelCheck()
	{
		wordLetters=new int[26];
		candidateLetters=new int[26];
		isLength=new boolean[10];
		
		
		try {
			writer = new PrintWriter("e:/wordspot_new_levelcheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("___________________");
		Set set2=new HashSet();
		{
			for(int i=0;i<WordData.N;i++)
			{
				if(set2.contains(WordData.data[i][0]))
				{
					writer.println("chongfu = " + WordData.data[i][0]);
				}
				set2.add(WordData.data[i][0]);
			}
		}
	
		Set<String> set=new HashSet<String>();
		for(int i=0;i<WordData.N;)
		{
			String str=get(WordData.data[i][0]);
			i++;
			for(int k=i;k<WordData.N;k++)
			{
				if(str.equals(get(WordData.data[k][0])))
				{
					writer.println(WordData.data[i-1][0] + " - " + WordData.data[k][0]);
				}
			}
		}
		writer.println("");
		System.out.println("___________________");
		
		for(int i=0;i<WordData.N;i++)
		{
			checkOkStrings(WordData.data[i][0]);
			
			for(int I=0;I<10;I++)
				isLength[I]=false;
			
			for(int k=1;k<WordData.M+5;k++)
			{
				if(WordData.data[i][k]==null)
					continue;
				
				sets.remove(WordData.data[i][k].toLowerCase());
				isLength[WordData.data[i][k].toLowerCase().length()]=true;
				
			}
			
			writer.println("level "+(i+1));
			for(String str:sets){
				if(isLength[str.length()])
				{
					output(str);
					addTest(str);
				}
			}
			writer.println("\n");
		}
		writer.println("end");
		writer.close();
		System.out.println("ok");
	}
	/**
	 * Gathers distinct words of two or more characters from columns 1 to M-1 of every level. The
	 * resulting array order follows HashSet iteration order.
	 */
	void changeStrings()
	{
		Set<String> set=new HashSet<String>();
		for(int i=0;i<WordData.N;i++){
			for(int k=1;k<WordData.M;k++){
				if(WordData.data[i][k]!=null&&WordData.data[i][k].length()>=2)
					set.add(WordData.data[i][k]);
			}
		}
		strings=new String[set.size()];
		int cnt=0;
		for(String str:set)
		{
			strings[cnt++]=str;
		}
	}
	/**
	 * Reads word.txt as the dictionary, lowercases each line and drops its last character, which
	 * is expected to be the line terminator left by splitting on "\n". An empty line would make
	 * substring(0,-1) throw.
	 */
	void levelCheck() throws IOException
	{
		String path="fileData/word.txt";
		String content;
		content=Gdx.files.internal(path).readString();
		strings = content.split("\\n");
		
		int len=strings.length;
		for(int i=0;i<len;i++)
		{
			strings[i]=strings[i].toLowerCase();
			strings[i]=strings[i].substring(0,strings[i].length()-1);
		}
		System.out.println("len = "+strings.length);
		
		
		
		wordLetters=new int[26];
		candidateLetters=new int[26];
		isLength=new boolean[10];
		
		
		try {
			writer = new PrintWriter("e:/wordspot_levelcheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("___________________");
		// Raw HashSet; it only tracks which column-0 words have been seen so duplicates can be
		// reported.
		Set set2=new HashSet();
		{
			for(int i=0;i<WordData.N;i++)
			{
				if(set2.contains(WordData.data[i][0]))
				{
					writer.println("chongfu = " + WordData.data[i][0]);
				}
				set2.add(WordData.data[i][0]);
			}
		}
	
		Set<String> set=new HashSet<String>();
		for(int i=0;i<WordData.N;)
		{
			String str=get(WordData.data[i][0]);
			i++;
			for(int k=i;k<WordData.N;k++)
			{
				if(str.equals(get(WordData.data[k][0])))
				{
					writer.println(WordData.data[i-1][0] + " - " + WordData.data[k][0]);
				}
			}
		}
		writer.println("");
		System.out.println("___________________");
		
		// For each level, lists dictionary words spellable from the level's column-0 letters that
		// the level does not use. Only lengths already used by its listed words are reported, and
		// the results are also checked against test.txt.
		for(int i=0;i<WordData.N;i++)
		{
			checkOkStrings(WordData.data[i][0]);
			
			for(int I=0;I<10;I++)
				isLength[I]=false;
			
			for(int k=1;k<WordData.M+5;k++)
			{
				if(WordData.data[i][k]==null)
					continue;
				
				sets.remove(WordData.data[i][k].toLowerCase());
				isLength[WordData.data[i][k].toLowerCase().length()]=true;
				
			}
			
			writer.println("level "+(i+1));
			for(String str:sets){
				if(isLength[str.length()])
				{
					output(str);
					addTest(str);
				}
			}
			writer.println("\n");
		}
		writer.println("end");
		writer.close();
		System.out.println("ok");
	}
	// letter-count signature of a word, equal for anagrams
	String get(String str)
	{
		// Builds a string from the nonzero counts as "#index!count". For example, "tea" gives
		// "#0!1#4!1#19!1", and "eat" gives the same. Characters outside a to z index outside the
		// array and throw.
		int[] letters=new int[26];
		for(int i=0;i<26;i++)
			letters[i]=0;
		int len=str.length();
		for(int i=0;i<len;i++)
		{
			letters[str.charAt(i)-'a']++;
		}
		String ret="";
		for(int i=0;i<26;i++)
		{
			if(letters[i]>0){
				ret=ret+"#"+i+"!"+letters[i];
			}
		}
		return ret;
	}
	/**
	 * Writes three sections to the dailycheck file: repeated column-0 words, anagram pairs among
	 * column-0 words, and per-row dictionary words spellable from column 0 but not listed in
	 * columns 1 to M-1.
	 */
	void dailyCheck()
	{
		try {
			writer = new PrintWriter("e:/wordspot_dailycheck.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println("___________________");
		Set set2=new HashSet();
		{
			for(int i=0;i<DailyTaskData.N;i++)
			{
				if(set2.contains(DailyTaskData.data[i][0]))
				{
					writer.println("chongfu = " + DailyTaskData.data[i][0]);
				}
				set2.add(DailyTaskData.data[i][0]);
			}
		}
	
		Set<String> set=new HashSet<String>();
		for(int i=0;i<DailyTaskData.N;)
		{
			String str=get(DailyTaskData.data[i][0]);
			i++;
			for(int k=i;k<DailyTaskData.N;k++)
			{
				if(str.equals(get(DailyTaskData.data[k][0])))
				{
					writer.println(DailyTaskData.data[i-1][0] + " - " + DailyTaskData.data[k][0]);
				}
			}
		}
		writer.println("");
		System.out.println("___________________");
		
		for(int i=0;i<DailyTaskData.N;i++)
		{
			checkOkStrings(DailyTaskData.data[i][0]);
			
			for(int I=0;I<10;I++)
				isLength[I]=(I>=3&&I<=6)?true:false;
			
			for(int k=1;k<DailyTaskData.M;k++)
			{
				if(DailyTaskData.data[i][k]==null)
					continue;
				
				sets.remove(DailyTaskData.data[i][k].toLowerCase());
				isLength[DailyTaskData.data[i][k].toLowerCase().length()]=true;
			}
			
			writer.println("daily "+(i+1));
			for(String str:sets){
				if(isLength[str.length()])
					output(str);
			}
			writer.println("\n");
		}
		writer.println("end");
		writer.close();
		System.out.println("ok");
	}
	/**
	 * Words listed here are never written by output. Repeats in the list are harmless because
	 * lookup stops at the first match.
	 */
	public static final String[] buffer={
		"nae",
		"eta",
		"tex",
		"ext",
		"jerry",
		"ext",
		"nancy",
		"lex",
		"nows",
		"nos",
		"lib",
		"rem",
		"mer",
		"reb",
		"ere",
		"econ",
		"lits",
		"urb",
		"durn",
		"fro",
		"tho",
		"abt",
		"nos",
		"fie",
		"obi",
		"bio",
		"biol",
		"arf",
		"mea",
		"ohm",
		"nae",
		"hic",
		"chi",
		"loc",
		"duo",
		"ifs",
		"sal",
		"pis",
		"ins",
		"hee",
		"hep",
		"rem",
		"erie",
		"gee",
		"mig",
		"meg",
		"ere",
		"erg",
		"mer",
		"eire",
		"emir",
		"aids",
		"awn",
		"san",
		"fiedl",
		"fide",
		"dup",
		"pud",
		"orch",
		"isis",
		"terr",
		"cree",
		"deja",
		"togo",
		"terr",
		"readd",
	
		"nae",
		"eta",
		"tex",
		"ext",
		"jerry",
		"ext",
		"nancy",
		"lex",
		"nows",
		"nos",
		"lib",
		"rem",
		"mer",
		"reb",
		"ere",
		"econ",
		"lits",
		"urb",
		"durn",
		"fro",
		"tho",
		"abt",
		"nos",
		"fie",
		"obi",
		"bio",
		"biol",
		"arf",
		"mea",
		"ohm",
		"nae",
		"hic",
		"chi",
		"loc",
		"duo",
		"ifs",
		"sal",
		"pis",
		"ins ",
		"hee",
		"hep",
		"rem",
		"erie",
		"gee",
		"mig",
		"meg",
		"ere",
		"erg",
		"mer",
		"eire",
		"emir",
		"aids",
		"awn",
		"san",
		"fiedl",
		"fide",
		"dup",
		"pud",
		"orch",
		"isis",
		"terr",
		"cree",
		"deja",
		"togo",
		"terr",
		"readd",
	
	
		"ira",
		"lira",
		"lin",
		"lins",
		"ansi",
		"epa",
		"rte",
		"ref",
		"eau",
		"rem",
		"resp",
		"sal",
		"carl",
		"lear",
		"cal",
		"rec",
		"engr",
		"eta",
		"gat",
		"gen",
		"esc",
		"nos",
		"sec",
		"soc",
		"app",
		"tis",
		"dec",
		"dei",
		"der",
		"rec",
		"pow",
		"dom",
		"yod",
		"mon",
		"moi",
		"ira",
		"psi",
		"iud",
		"bod",
		"bon",
		"edda",
		"ow",
		"neb",
		"mae",
		"hae",
		"naw",
		"lusk",
		"tem",
		"deco",
		"yod",
		"build/src/com",
		"dom",
		"eau",
		"tut",
		"ult",
		"mal",
		"lev",
		"ole",
	};
}
