/*
 * Gives a scene2d group with the same press-to-grow behavior (1.05 scale, 0.15 s tween), but
 * without images or tinting. The constructor only calls initialize and adds no children; it sets
 * no size or origin either, so scaling pivots on whatever origin is set from outside. The listener
 * and setScaleAction share state: 0 at rest, 1 during a tween and 2 once enlarged.
 */
package com.belririx.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/******************************************************************************
 * 模拟iPhone按钮上的弹跳效果，按钮会在按下后自动弹跳回原始大小，
 * <p>
 * 
 ******************************************************************************/
public class Button4 extends Group {

	//-------------------------
	//| CONSTANTS
	//-------------------------
	/** 按钮的缩放倍数*/
	private final static float BUTTON0_SCALE = 1.05f;
	/** 按钮的缩放时间*/
	private final static float BUTTON0_SCALE_TIME = 0.15f;
	//-------------------------
	//| VARIABLES
	//-------------------------
	/** 按钮状态*/
	int state;
	private boolean isEnabled;
	private ClickListener clickListener;
	private Array<Actor> actors = new Array<Actor>();
	//-------------------------
	//| METHODS
	//-------------------------
	public Button4() {
		super();

		initialize();
	}
	/*
	 * initialization
	 */
	void initialize(){
		state = 0;
		isEnabled=true;
		addListener(clickListener=new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){	
				// A disabled button declines the touch, so no grow starts and no drag or up events
				// follow.
				if(!isEnabled)
					return false;
				// The grow time is the current scaleY times 0.15 s, for example 0.15 s at scale 1
				// and 0.1575 s at 1.05.
				setScaleAction(BUTTON0_SCALE,getScaleY()*BUTTON0_SCALE_TIME);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer){
				super.touchDragged(event, x, y, pointer);
					
				// Dragging off the tap area shrinks the button back unless it is at rest. Coming
				// back grows it again unless it is fully enlarged.
				if(state!=0 && !isPressed())
					setScaleAction(1.0f,BUTTON0_SCALE_TIME);
				else if(state!=2 && isPressed())
					setScaleAction(BUTTON0_SCALE,BUTTON0_SCALE_TIME);
							
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){		
				super.touchUp(event, x, y, pointer, button);
					if(state!=0)
						setScaleAction(1.0f,BUTTON0_SCALE_TIME);										
			}
		});
	}

	public void setEnabled(boolean enabled) {
		this.isEnabled = enabled;
	}

	/**
	 * Set scaling action to the button.
	 * @param scale
	 * @param time
	 */
	private void setScaleAction(final float scale, float time){
		// Only scale and state change here; no color is applied.
		state = 1;
		clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(scale, scale, time,Interpolation.pow2Out),		
				Actions.run(new Runnable(){
					@Override
					public void run() {
						// Written only when the tween finishes: a target of 1.05 gives 2 and a
						// target of 1.0 gives 0.
						state = (scale>1) ? 2 : 0;						
					}
				})	
			));
	}
	
	@Override
	public void draw (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {	
		super.draw(batch, parentAlpha);		
	}
	
	boolean isPressed() {
		return clickListener.isPressed();
	}

	

}
