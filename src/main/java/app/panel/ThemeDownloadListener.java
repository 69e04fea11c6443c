/*
 * Receives the HTTP response for one theme archive and streams it into a local zip under data/.
 * While it writes, it publishes a 0..1 fraction into GameState.positions for the screen to draw.
 * When the stream ends it extracts the archive and records the finished state both in memory and
 * in preferences. A ThemeItemClickListener creates one for each request; that listener's screen
 * and index pick the row and the file name. Any IOException here, or the transport failing, marks
 * the row -1, and a later tap then starts the download again.
 */
package app.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ThemeDownloadListener implements Net.HttpResponseListener {
	/**
	 * Supplies both the row index, which picks the file name and the state slot, and the screen
	 * whose actors are touched here.
	 */
	public final ThemeItemClickListener itemListener;

	public ThemeDownloadListener(ThemeItemClickListener itemClickListener) {
		this.itemListener = itemClickListener;
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		// The declared size pre-sizes the file below and is the divisor for the progress fraction.
		int contentLength = Integer.parseInt(httpResponse.getHeader("Content-Length"));

		try {
			// Makes the row's download animation visible; only rows 1 to 4 have one, and the other
			// slots are null.
			Actor choiceActor = this.itemListener.screen.choiceActors[this.itemListener.index];
			if (choiceActor != null) {
				choiceActor.setVisible(true);
			}

			InputStream inputStream = httpResponse.getResultAsStream();
			FileHandle themeZipHandle = Gdx.files.local("data/theme" + this.itemListener.index + ".zip");
			if (!themeZipHandle.parent().exists()) {
				themeZipHandle.parent().mkdirs();
			}

			// A leftover archive from an earlier attempt is removed so the new file starts empty.
			if (themeZipHandle.exists()) {
				themeZipHandle.delete();
			}

			// Mode rwd writes file content through to the device synchronously, once for each 1
			// KiB chunk.
			RandomAccessFile randomAccessFile = new RandomAccessFile(themeZipHandle.file(),
					"rwd");
			randomAccessFile.setLength((long) contentLength);
			randomAccessFile.seek(0L);
			byte[] buffer = new byte[1024];
			int readTotal = 0;

			while (true) {
				int readCount = inputStream.read(buffer);
				if (readCount == -1) {
					randomAccessFile.close();
					inputStream.close();
					// The state becomes 1 only after extraction, so act() switches the row once
					// files are in place; an archive left behind failed to extract and sets -1.
					ThemeDownloadScreen.unzipDownloaded(this.itemListener.screen,
							"data/theme" + this.itemListener.index + ".zip");
					if (themeZipHandle.exists()) {
						throw new IOException("unzip failed");
					}
					app.game.GameState.instance.themeDownloadStates[this.itemListener.index] = 1;
					System.out.println("i  = " + this.itemListener.index + "  down");
					app.game.GamePreferences.instance.preferences.putInteger(
							"themeDownloadState" + this.itemListener.index, 1);
					app.game.GamePreferences.instance.preferences.flush();
					return;
				}

				randomAccessFile.write(buffer, 0, readCount);
				readTotal += readCount;
				float progress = (float) readTotal * 1.0F / (float) contentLength;
				// Example: a 51,200-byte archive reaches 0.02 after its first 1,024 bytes, and
				// that value is published; fractions up to 1% leave the previous value in place.
				if (progress > 0.01F) {
					app.game.GameState.instance.positions[this.itemListener.index] = progress;
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
			app.game.GameState.instance.themeDownloadStates[this.itemListener.index] = -1;
		}

	}

	@Override
	public void failed(Throwable throwable) {
		app.game.GameState.instance.themeDownloadStates[this.itemListener.index] = -1;
		System.out.println("fail");
	}
}
