/*
 * Validates the word and daily-task puzzle tables on desktop. checkData opens a report file into
 * the shared static writer, then runs the word checks and after them the daily-task checks. Each
 * check scans a String[][] row by row and prints every problem to both the console and the report.
 * The check methods write through that writer, so they rely on checkData having opened it first,
 * and each problem also calls exit, which asks the libGDX application to close.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.belririx.data.DailyTaskData;
import com.belririx.data.WordData;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public class DataCheckUtils {
	/**
	 * Shared by every check; opened by checkData and closed once both check groups finish.
	 */
	static PrintWriter writer;
	
	

	public static void checkData() {
		if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
			return ;
		}
		try {
			// If the file cannot be opened, the error is printed and the check stops without writing.
			writer = new PrintWriter("d:/wordspot-error.txt", "UTF-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return;
		}
		
		System.out.println("word data begin check");
		writer.println("word data begin check");
		checkWordData();
		System.out.println("word data end check");
		writer.println("word data end check");
		System.out.println("");
		writer.println("");
		
		System.out.println("dailyTask data begin check");
		writer.println("dailyTask data begin check");
		checkDailyTaskData();
		System.out.println("dailyTask data end check");
		writer.println("dailyTask data end check");
		
		writer.close();
	}
	
	public static void checkWordData() {
		int N = WordData.N;
		// The null check covers only the first M - 4 columns of each word row; the other checks
		// get the full WordData.M.
		int M = WordData.M - 4;
		String[][] data = WordData.data;
		isDataNotNull(N, M, data);
		isDataLettersOk(N, WordData.M, data);
		isLengthSmaller7(N, WordData.M, data);
		isHaveOtherLetter(N, WordData.M, data);
		isSameInAnswer(N, WordData.M, data);
	}
	
	public static void checkDailyTaskData() {
		int N = DailyTaskData.N;
		int M = DailyTaskData.M;
		String[][] data = DailyTaskData.data;
		isDataNotNull(N, M, data);
		isDataLettersOk(N, M, data);
		isLengthSmaller7(N, M, data);
		isHaveOtherLetter(N, M, data);
		isSameInAnswer(N, M - 1, data);
	}
	
	/**
	 * Within each row, any entry longer than one character that repeats among columns 1 to M is
	 * reported. Column 0 and single-character entries are ignored, and the set is rebuilt for each
	 * row, so repeats across rows pass.
	 */
	public static void isSameInAnswer(int N, int M, String[][] data) {
		Set<String> set;
		for (int i = 0; i < N; i += 1) {
			set = new HashSet<String>();
			for (int j = 1; j <= M; j += 1) {
				if (data[i][j] != null && data[i][j].length() > 1) {
					if (set.contains(data[i][j])) {
						System.out.println("i = " + i +"j = " + j + " word = " + data[i][j] + " is same in answer");
						writer.println("i = " + i +"j = " + j + " word = " + data[i][j] + " is same in answer");
						exit();
					}
					set.add(data[i][j]);
				}
			}
		}
	}
	
	
	public static void isSameInExtra(int N, int M, String[][] data) {
		Set<String> set;
		for (int i = 0; i < N; i += 1) {
			set = new HashSet<String>();
			for (int j = 1; j <= 11; j += 1) {
				if (data[i][j] != null && data[i][j].length() > 1) {
					set.add(data[i][j]);
				}
			}
			for (int j = 12; j < M; j += 1)  {
				if (set.contains(data[i][j])) {
					System.out.println("i = " + i + "  j = " + j + "  word = " + 
							data[i][j] + "  extra");
					writer.println("i = " + i + "  j = " + j + "  word = " + 
							data[i][j] + "  extra");
					exit();
				}
			}
		}
	}
	
	/**
	 * Letter tallies for a to z; only the first 26 slots are cleared and used, and both arrays are
	 * static state reused for every row and word.
	 */
	static int[] count0 = new int[31];
	static int[] count1= new int[31];
	/**
	 * Column 0 of a row is the letter pool; each later non-null entry fails if it needs some
	 * letter more times than the pool holds. For pool "tear", the entry "tree" needs e twice
	 * against one, so it is reported.
	 */
	public static void isHaveOtherLetter(int N, int M, String[][] data) {
		int length0;
		int length1;
		for (int i = 0; i < N; i += 1) {
			for (int j = 0; j < 26; j += 1) {
				count0[j] = 0;
			}
			length0 = data[i][0].length();
			for (int j = 0; j < length0; j += 1) {
				if (data[i][0].charAt(j) >= 'a' && data[i][0].charAt(j) <= 'z') {
					count0[data[i][0].charAt(j) - 'a'] += 1;
				}
			}
			for (int j = 1; j < M; j += 1) {
				if (data[i][j] == null) {
					continue;
				}
				for (int k = 0; k < 26; k += 1) {
					count1[k] = 0;
				}
				length1 = data[i][j].length();
				for (int k = 0; k < length1; k += 1) {
					if (data[i][j].charAt(k) >= 'a' && data[i][j].charAt(k) <= 'z') {
						count1[data[i][j].charAt(k) - 'a'] += 1;
					}
				}
				for (int k = 0; k < 26; k += 1) {
					if (count0[k] < count1[k]) {
						System.out.println("i = " + i + "j = " + j + "  word = " + data[i][j] + "     you shou dan ci e wai de zimu");
						writer.println("i = " + i + "j = " + j + "  word = " + data[i][j] + "     you shou dan ci e wai de zimu");
						exit();
						// The break leaves only the letter loop, so one word yields at most one
						// report and scanning goes on with the next column.
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Every entry longer than one character must consist only of lowercase a to z; each bad
	 * character gives its own report, so a word with two capitals is reported twice.
	 */
	public static void isDataLettersOk(int N, int M, String[][] data) {
		int length;
		for (int i = 0; i < N; i += 1) {
			for (int j = 0; j < M; j += 1) {
				if (data[i][j] != null && data[i][j].length() > 1) {
					length = data[i][j].length();
					for (int k = 0; k < length; k += 1) {
						if (data[i][j].charAt(k) < 'a' || data[i][j].charAt(k) > 'z') {
							System.out.println("i = "+ i + " j = " + j + " word = " + data[i][j] +
									"is out of 26 letters");
							writer.println("i = "+ i + " j = " + j + " word = " + data[i][j] +
									"is out of 26 letters");
							exit();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Reports each null cell in the first M columns of the first N rows.
	 */
	public static void isDataNotNull(int N, int M, String[][] data) {
		for (int i = 0; i < N; i += 1) {
			for (int j = 0; j < M; j += 1) {
				if (data[i][j] == null) {
					System.out.println("i  = " + i + " j = " + j + " is null");
					writer.println("i  = " + i + " j = " + j + " is null");
					exit();
				}
			}
		}
	}
	
	/**
	 * Entries longer than seven characters are reported; null cells are skipped.
	 */
	public static void isLengthSmaller7(int N, int M, String[][] data) {
		for (int i = 0; i < N; i += 1) {
			for (int j = 0; j < M; j += 1) {
				if (data[i][j] != null && data[i][j].length() > 7) {
					System.out.println("i = " + i + "  j = " + j + " word = " + data[i][j] + "length > 7");
					writer.println("i = " + i + "  j = " + j + " word = " + data[i][j] + "length > 7");
					exit();
				}
			}
		}
	}

	/**
	 * Gdx.app.exit asks the application to shut down; the calling loops go on afterwards, so
	 * further problems are still reported.
	 */
	public static void exit() {
		Gdx.app.exit();
	}
}
