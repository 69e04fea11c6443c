/*
 * Adds a button-click sound to scene2d click handling. After the base ClickListener processes the
 * click, the sound plays when buttonClick is non-null and is skipped otherwise.
 */
package app.input;

import app.assets.SoundAssets;
import app.audio.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class WordClickListener extends ClickListener 
{
	@Override
	public void clicked (InputEvent event, float x, float y) 
	{
		super.clicked(event, x, y);
		
		if (SoundAssets.instance.buttonClick == null)
		{
			return;
		}
		
		SoundManager.instance.playSound(SoundAssets.instance.buttonClick);
	}
}
