/*
 * On desktop only, writes a batch of small HTML share pages to a local folder, one per loop index.
 * Each page holds social-preview meta tags whose image and page URLs end in the same index as the
 * file, and a script that redirects the visiting browser to the app's store page. Every page is
 * written through its own BufferedWriter, which is closed before the next index starts.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class AskFriendsHtmlUtils {
	
	public static void generateHtmls() throws IOException {
		if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
			return ;
		}
		FileWriter fileWriter;
		BufferedWriter writer;
		File file;
		String path;
		int begin;
		int end;
		String level;
		
		for (int i = 0; i < 10; i += 1) {
			// Integer division groups indices by hundreds: for i = 7, begin = 7 / 100 * 100 = 0
			// and end = 99, giving folder level0-99 and file level7.html.
			begin = i / 100 * 100;
			end = begin + 99;
			level = begin + "-" + end;
			path = "e:\\askFriendsHtmls\\level\\level" + level + "\\level" + i +".html"; 
			file = new File(path);
			try {
				// createNewFile does not create folders; if they are missing, its exception is
				// only printed, and the FileWriter below then throws out of the method.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			fileWriter = new FileWriter(file);
			writer = new BufferedWriter(fileWriter);
			
			
			writer.write("<html>");
			writer.newLine();
			writer.write("<head>");
			writer.newLine();
			writer.write("<meta property=\"og:title\" content=\"Word Puzzle\"/>");
			writer.newLine();
			String str = "<meta property=\"og:image\" content=\"https://s3.amazonaws.com/sample-bucket/Word+Puzzle/shareData/askFriends/daily/images/daily" + i +".png\"/>";
			System.out.println(str);
			writer.write(str);
			writer.newLine();
			writer.write("<meta property=\"og:description\" content=\"Come and have a look! What is this word? #wordpuzzle\"/>");
			writer.newLine();
			str = "<meta property=\"og:url\" content=\"https://s3.amazonaws.com/sample-bucket/Word+Puzzle/shareData/askFriends/daily/htmls/daily" + i +".html\"/>";
			writer.write(str);
			writer.newLine();
			writer.write("<meta property=\"fb:app_id\" content=\"YOUR_FB_APP_ID\"/>");
			writer.newLine();
			writer.write("<meta property=\"og:image:width\" content=\"1200\"/>");
			writer.newLine();
			writer.write("<meta property=\"og:image:height\" content=\"630\"/>");
			writer.newLine();
			// The script spans two writes: it logs a line, then sets window.location.href so the
			// browser leaves as soon as the head runs.
			str = "<script type=\"text/javascript\">console.log(\"zp fb story https://apps.facebook.com/word_connect?fb_source=game_share\")";
			writer.write(str);
			writer.newLine();
			writer.write("window.location.href=\"https://play.google.com/store/apps/details?id=com.belririx.wordpuzzle\";</script>");
			writer.newLine();
			writer.write("</head>");
			writer.newLine();
			
			writer.write("<body onload=\"browserInfo()\"></body>");
			writer.newLine();
			
			writer.write("</html>");
			writer.newLine();
			
		
			writer.close();
			writer.close();
			
		}	
		
		
		
		
		System.out.println("success");
	}
}
