/*
 * Orders strings by length, shortest first, and by compareTo among equal lengths, so "cat"
 * precedes "apple" and "ant" precedes "cat".
 */
package app.input;

import java.util.Comparator;

public class WordLengthComparator implements Comparator
{
	public int compareWords(String word1, String word2)
	{
		if (word1.length() == word2.length()) 
		{
			return word1.compareTo(word2);
		} 
		else if (word1.length() < word2.length()) 
		{
			return -1;
		} 
		else 
		{
			return 1;
		}
	}
	
	@Override
	public int compare(Object object1, Object object2)
	{
		return compareWords((String)object1, (String)object2);
	}
}
