package app.input;

import app.game.GridState;
import app.game.LevelRange;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

public abstract class WordChecker 
{
	public static int[] answerLetterCounts = new int[31];
	public static int[] wordLetterCounts = new int[31];
	
	public static PrintWriter logWriter;
	
	public static void checkAllData()
	{
		// The check only runs on desktop builds, where it writes a log file.
		if (!(Gdx.app.getType() == Application.ApplicationType.Desktop))
		{
			return;
		}

		try 
		{
			// If opening the file fails, logWriter stays null and the check is skipped.
			logWriter = new PrintWriter("d:/wordspot-error.txt", "UTF-8");
		} 
		catch (FileNotFoundException e1) 
		{
			e1.printStackTrace();
		} 
		catch (UnsupportedEncodingException e1) 
		{
			e1.printStackTrace();
		}
		
		if (logWriter == null)
		{
			return;
		}
		System.out.println("word data begin check");
		logWriter.println("word data begin check");
		WordChecker.checkWordData();
		System.out.println("word data end check");
		logWriter.println("word data end check");
		
		System.out.println("");
		logWriter.println("");
		
		System.out.println("dailyTask data begin check");
		logWriter.println("dailyTask data begin check");
		WordChecker.checkDailyTaskData();
		System.out.println("dailyTask data end check");
		logWriter.println("dailyTask data end check");
		
		logWriter.close();
	}
	
	public static void checkWordData()
	{
		// Word data is checked for nulls only in the first columnCount - 4 columns, and the other
		// checks ignore nulls.
		checkNotNull(LevelRange.rowCount, LevelRange.columnCount - 4, LevelRange.words);
		checkLettersInAlphabet(LevelRange.rowCount, LevelRange.columnCount, LevelRange.words);
		checkWordLength(LevelRange.rowCount, LevelRange.columnCount, LevelRange.words);
		checkAnswerLetters(LevelRange.rowCount, LevelRange.columnCount, LevelRange.words);
		checkDuplicateAnswers(LevelRange.rowCount, LevelRange.columnCount, LevelRange.words);
	}
	
	public static void checkDailyTaskData()
	{
		checkNotNull(GridState.currentRow, GridState.currentColumn, GridState.themeWordGrids);
		checkLettersInAlphabet(GridState.currentRow, GridState.currentColumn, GridState.themeWordGrids);
		checkWordLength(GridState.currentRow, GridState.currentColumn, GridState.themeWordGrids);
		checkAnswerLetters(GridState.currentRow, GridState.currentColumn, GridState.themeWordGrids);
		// checkDuplicateAnswers takes the last column index inclusively, hence the - 1.
		checkDuplicateAnswers(GridState.currentRow, GridState.currentColumn - 1, GridState.themeWordGrids);
	}

	/**
	 * check each word uses only the letters a - z
	 * @param row number of rows to check
	 * @param col number of columns to check
	 * @param input word data
	 */
	public static void checkLettersInAlphabet(int row, int col, String[][] input) 
	{
		for (int i = 0; i < row; i++) 
		{
			for (int j = 0; j < col; j++) 
			{
				if (input[i][j] == null) 
				{
					continue;
				}
				
				// Entries of one character are not checked.
				if (input[i][j].length() <= 1) 
				{
					continue;
				}
				
				for (int k = 0; k < input[i][j].length(); k++) 
				{
					if (input[i][j].charAt(k) >= 'a' && input[i][j].charAt(k) <= 'z') 
					{
						continue;
					} 
					else 
					{
						System.out.println("i = " + i + " j = " + j + " word = " + input[i][j] + "is out of 26 letters");
						logWriter.println("i = " + i + " j = " + j + " word = " + input[i][j] + "is out of 26 letters");
						// Exiting does not stop the loop, so the scan finishes and every fault is
						// logged first.
						exitGame();
					}
				}
			}
		}
	}
	
	/**
	 * check all word is not null
	 * @param row number of rows to check
	 * @param col number of columns to check
	 * @param input word data
	 */
	public static void checkNotNull(int row, int col, String[][] input) 
	{
		for (int i = 0; i < row; i++) 
		{
			for (int j = 0; j < col; j++) 
			{
				if (input[i][j] == null) 
				{
					System.out.println("i  = " + i + " j = " + j + " is null");
					logWriter.println("i  = " + i + " j = " + j + " is null");
					exitGame();
				}
			}
		}
	}
	
	/**
	 * Column 0 holds the answer letters. Every later word may use each letter at most as often as
	 * column 0 contains it.
	 */
	@SuppressWarnings("all")
	/**
	 * check answer letters is all included by answer's each word
	 * @param row number of rows to check
	 * @param col number of columns to check
	 * @param input word data
	 */
	public static void checkAnswerLetters(int row, int col, String[][] input) 
	{
		for (int i = 0; i < row; i++) 
		{
			// 记录答案26个字母的数量
			for (int j = 0; j < 26; j++) 
			{
				answerLetterCounts[j] = 0;
			}
			
			// Column 0 must not be null here, or this throws.
			int length = input[i][0].length();
			
			for (int j = 0; j < length; j++) 
			{
				// Characters outside a to z are not counted, so they never make a word fail.
				if (input[i][0].charAt(j) < 'a' || input[i][0].charAt(j) > 'z') 
				{
					continue;
				} 
				else 
				{
					answerLetterCounts[input[i][0].charAt(j) - 'a'] = 
						answerLetterCounts[input[i][0].charAt(j) - 'a'] + 1;
				}
			}
			
			for (int j = 1; j < col; j++) 
			{
				if (input[i][j] == null) 
				{
					continue;
				}

				// 单词26个字母的数量全清0
				for (int k = 0; k < 26; k++) 
				{
					wordLetterCounts[k] = 0;
				}
				
				int wordLength = input[i][j].length();
				for (int k = 0; k < wordLength; k++) 
				{
					if (input[i][j].charAt(k) < 'a' || input[i][j].charAt(k) > 'z') 
					{
						continue;
					} 
					else 
					{
						wordLetterCounts[input[i][j].charAt(k) - 'a'] = 
								wordLetterCounts[input[i][j].charAt(k) - 'a'] + 1;
					}
				}
				
				for (int k = 0; k < 26; k++) 
				{
					if (answerLetterCounts[k] < wordLetterCounts[k]) 
					{
						System.out.println("i = " + i + "j = " + j + " " + " word = " + input[i][j] + "     you shou dan ci e wai de zimu");
						logWriter.println("i = " + i + "j = " + j + " " + " word = " + input[i][j] + "     you shou dan ci e wai de zimu");
						exitGame();
						// Only one fault per word is reported.
						break;
					}
				}
			}
		}
	}
	
	/**
	 * check all word's length <= 7
	 * @param row number of rows to check
	 * @param col number of columns to check
	 * @param input word data
	 */
	public static void checkWordLength(int row, int col, String[][] input) 
	{
		for (int i = 0; i < row; i++) 
		{
			for (int j = 0; j < col; j++) 
			{
				if (input[i][j] == null) 
				{
					continue;
				}
				
				if (input[i][j].length() > 7) 
				{
					System.out.println("i = " + i + "  j = " + j + " word = " + input[i][j] + "length > 7");
					logWriter.println("i = " + i + "  j = " + j + " word = " + input[i][j] + "length > 7");
					exitGame();
				}
			}
		}
	}
	
	/**
	 * check all word is not duplicate
	 * @param row number of rows to check
	 * @param col last column to check
	 * @param input word data
	 */
	public static void checkDuplicateAnswers(int row, int col, String[][] input) 
	{
		for (int i = 0; i < row; i++) 
		{
			Set<String> items = new HashSet<String>();
			// The upper bound is inclusive, and column 0 is not part of the duplicate set.
			for (int j = 1; j <= col; j++) 
			{
				if (input[i][j] == null) 
				{
					continue;
				}
				
				// Entries of one character may repeat.
				if (input[i][j].length() <= 1) 
				{
					continue;
				}
				
				if (items.contains(input[i][j])) 
				{
					System.out.println("i = " + i + "j = " + j + " word = " + input[i][j] + " is same in answer");
					logWriter.println("i = " + i + "j = " + j + " word = " + input[i][j] + " is same in answer");
					exitGame();
				} 
				else 
				{
					items.add(input[i][j]);
				}
			}
		}
	}
	
	public static void exitGame()
	{
		Gdx.app.exit();
	}
	
}
