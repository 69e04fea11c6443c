/*
 * Shows one answer option as a scaled-down button whose background switches between three
 * nine-patch images: normal, false and true. A click calls the owning BaseScreen's check with the
 * stored value and shows the true or false image. It also sets use, so later clicks do nothing
 * until setValue or setNormal resets it. A label stretched over the button shows the value text
 * centered. The rest scale is 0.75 and a press grows it to about 0.85; state is 0 at rest and 1
 * when pressed, set at the moment each tween starts.
 */
package com.belririx.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.GongyongAssets;
import com.belririx.screen.BaseScreen;

public class StoryButton extends Group { 

	/**
	 * Index 0 is normal, 1 is false and 2 is true; btnSetVisible keeps exactly one of them
	 * visible.
	 */
	private Image[] btn = new Image[3];
	private BaseScreen storyScreen;
	private String value;
	/**
	 * True once an answer has been checked, which blocks further checks until a reset.
	 */
	private boolean use;
	Label.LabelStyle lblStyle = new Label.LabelStyle();
	Label lbl;
	
	/**
	 * Press factor relative to rest: 1.1333333 × 0.75 ≈ 0.85 is the pressed scale.
	 */
	float scaleB=1.1333333f;
	float scaleS=0.88235295f;
	float scaleV=0.75f;
	int state=0;
	public StoryButton(BaseScreen storyScreen,String value) {
		this.storyScreen = storyScreen;
		lblStyle.font = GongyongAssets.hel_27;
		
		// 11-unit borders around a 174 × 45 middle give a 196 × 67 image, and all three
		// backgrounds use that size.
		NinePatch ncp=new NinePatch(GongyongAssets.normalBtn, 11,11,11,11);
		ncp.setMiddleWidth(174);
		ncp.setMiddleHeight(45);
		btn[0] =new Image(ncp);		
		
		ncp=new NinePatch(GongyongAssets.falseBtn,11,11,11,11);
		ncp.setMiddleWidth(174);
		ncp.setMiddleHeight(45);
		btn[1] = new Image(ncp);
		
		ncp=new NinePatch(GongyongAssets.trueBtn,11,11,11,11);
		ncp.setMiddleWidth(174);
		ncp.setMiddleHeight(45);
		btn[2] = new Image(ncp);	
		
		for (int i = 0; i < 3; i++) {
			// The children ignore touches, so hits fall back to the group's own bounds and reach
			// the listener below.
			btn[i].setTouchable(Touchable.disabled);
			addActor(btn[i]);
		}
		
		lbl=new Label("",lblStyle);
		lbl.setTouchable(Touchable.disabled);
		lbl.setColor(Color.BLACK);
		addActor(lbl);
		
		setSize(btn[0].getWidth(), btn[0].getHeight());
		// The label covers the whole button, so alignment 1 (center) centers the text on it.
		lbl.setSize(getWidth(), getHeight());
		
		this.setScale(scaleV);
		lbl.setAlignment(1);
		
		setOrigin(getWidth()/2, getHeight()/2);
		
		// Must come after lbl and the images are created, because setValue sets the label text and
		// shows image 0.
		this.setValue(value);
		
		
				
		addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x,float y, int point,int button) {
				// state becomes 1 when the tween starts, not when it ends, so drag checks see the
				// press at once.
				if(state==0){
					state=1;clearActions();addAction(Actions.scaleTo(scaleB*scaleV,scaleB*scaleV,0.15f));
				}
				return super.touchDown(event, x, y, point, button);
			}
			public void touchDragged(InputEvent event, float x,float y, int point){
				super.touchDragged(event, x, y, point);
				
				if(state==1&&!isPressed()){
					state=0;clearActions();addAction(Actions.scaleTo(scaleV,scaleV,0.15f));
				}else if(state==0 && isPressed()){
					state=1; clearActions();addAction(Actions.scaleTo(scaleB*scaleV,scaleB*scaleV,0.15f));
				}
			}
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				System.out.println("click");
				if(!use){
					// The result of check picks the background: true shows image 2 and false shows
					// image 1.
					if(StoryButton.this.storyScreen.check(StoryButton.this.value)){
						btnSetVisible(2);
					}else{
						btnSetVisible(1);
					}
					// Set after either answer, so the option is judged only once until it is
					// reset.
					use = true;	
				}
			};
			public void touchUp(InputEvent event, float x,float y, int point, int button) {
				super.touchUp(event, x, y, point, button);
				// super.touchUp has already run clicked, so the result image is set before the
				// shrink begins.
				if(state==1)
				{
					state=0;clearActions();addAction(Actions.scaleTo(scaleV,scaleV,0.15f));										
				}
			}
		});
	}

	public void setValue(String value) {
		lbl.setText(value);
		use = false;
		this.value = value;
		// Clearing use and showing the normal background let the new value be checked again.
		btnSetVisible(0);
	}

	public void setNormal() {
		use = false;
		btnSetVisible(0);
	}

	/**
	 * Hides all three images, then shows one. An index outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException after everything is already hidden.
	 */
	public void btnSetVisible(int index) {
		for (int i = 0; i < 3; i++) {
			btn[i].setVisible(false);
		}
		btn[index].setVisible(true);
	}

	public String getValue() {
		return value;
	}

}
