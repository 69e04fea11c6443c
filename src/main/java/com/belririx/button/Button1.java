/*
 * A scene2d button that grows to 1.06 when pressed, with an enable switch and a tint that spreads
 * over registered children. The constructors add one or two images, register each through
 * addButtonActor, size the group to the main image, center the origin and call initialize to
 * attach the listener. The overridden setColor walks the actors array instead of coloring the
 * group, so setUnTouchable and setScaleAction tint exactly the registered images. state uses the
 * same scheme: 0 at rest, 1 during a tween and 2 fully enlarged.
 */
package com.belririx.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

/******************************************************************************
 * 模拟iPhone按钮上的弹跳效果，按钮会在按下后自动弹跳回原始大小，
 * <p>
 * 
 ******************************************************************************/
public class Button1 extends Group {

	//-------------------------
	//| CONSTANTS
	//-------------------------
	/** 按钮的缩放倍数*/
	private final static float BUTTON0_SCALE = 1.06f;
	/** 按钮的缩放时间*/
	private final static float BUTTON0_SCALE_TIME = 0.15f;
	/**
	 * setScaleAction applies this tint to every registered child when the target scale is below 1,
	 * scaling each channel to 65%.
	 */
	private final static float DISABLED_RED = 0.65f;
	private final static float DISABLED_GREEN = 0.65f;
	private final static float DISABLED_BLUE = 0.65f;
	//-------------------------
	//| VARIABLES
	//-------------------------
	/** 按钮状态*/
	int state;
	private boolean isEnabled;
	private ClickListener clickListener;
	/**
	 * Children that setColor tints, in the order they were registered; only actors passed to
	 * addButtonActor are included.
	 */
	private Array<Actor> actors = new Array<Actor>();
	//-------------------------
	//| METHODS
	//-------------------------
	/**
	 * @param mainTexture 功能按钮主体纹理
	 * @param subTexture 功能按钮主体上的纹理
	 */
	public Button1(TextureRegion mainTexture,TextureRegion subTexture) {
		// Zero offsets center the sub image on the main one.
		this(mainTexture, subTexture, 0, 0);
	}
	
	
	
	/**
	 * @param texture 使用单一图片来创建按钮
	 */
	public Button1(TextureRegion texture) {
		super();
		Image mainButton=new Image(texture);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	/**
	 * @param mainTexture 功能按钮主体纹理
	 * @param subTexture 功能按钮主体上的纹理
	 * @param xOffset 主体上纹理的X轴偏移
	 * @param yOffset 主体上纹理的Y轴偏移
	 */
	public Button1(TextureRegion mainTexture,TextureRegion subTexture,float xOffset,float yOffset) {
		super();

		Image mainButton=new Image(mainTexture);
		mainButton.setPosition(0, 0);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		Image textureImage=new Image(subTexture);
		// Same centering rule: x = main width/2 - sub width/2 + xOffset. A 120-wide main image and
		// a 40-wide sub image give 60 - 20 = 40.
		textureImage.setPosition(mainButton.getWidth()/2-textureImage.getWidth()/2+xOffset, 
				mainButton.getHeight()/2-textureImage.getHeight()/2+yOffset);
		addActor(textureImage);
		// Registered so that it is tinted together with the main image.
		addButtonActor(textureImage);
	

		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	public void setUnTouchable() {
		// This greys the button and also stops it receiving touches, independently of setEnabled.
		setColor(0.65f, 0.65f, 0.65f, 1);
		setTouchable(Touchable.disabled);
	};
	void addButtonActor(Actor actor) {
		actors.add(actor);
	}
	
	@Override
	public void setColor(float r, float g, float b, float a) {
		// super is not called, so the group's own color stays unchanged and only registered
		// children change. With an empty array the call does nothing.
		for (int i = actors.size - 1; i >= 0; i--) {
			actors.get(i).setColor(r, g, b, a);
		}
	}
	/*
	 * initialization
	 */
	void initialize(){
		state = 0;
		// Touches are handled only while this is true. It starts true, and setEnabled(false) stops
		// presses.
		isEnabled=true;
		addListener(clickListener=new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){	
				// Returning false means ClickListener never takes the touch, so touchDragged and
				// touchUp are not delivered for it either.
				if(!isEnabled)
					return false;
				// The grow time scales with the current scale. At scale 1 it is 0.15 s, and a
				// press arriving at 1.06 gets 1.06 × 0.15 = 0.159 s.
				setScaleAction(BUTTON0_SCALE,getScaleY()*BUTTON0_SCALE_TIME);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer){
				super.touchDragged(event, x, y, pointer);
					
				// Inside the anonymous class, isPressed resolves to ClickListener's own method. It
				// reads the same listener that the outer isPressed reads.
				if(state!=0 && !isPressed()) 
					setScaleAction(1.0f,BUTTON0_SCALE_TIME);
				else if(state!=2 && isPressed())
					setScaleAction(BUTTON0_SCALE,BUTTON0_SCALE_TIME);
							
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){		
				super.touchUp(event, x, y, pointer, button);
					// Runs after super.touchUp has delivered clicked. A button that is not at rest
					// returns to scale 1.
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
		// Every call in this class passes 1.0 or 1.06, so this branch resets the children to
		// white. A target below 1 would grey them instead.
		if(scale<1)
			setColor(DISABLED_RED, DISABLED_GREEN, DISABLED_BLUE, 1);
		else
			setColor(1, 1, 1, 1);
		// state stays 1 for the whole tween, so the listener treats the button as neither at rest
		// nor fully enlarged.
		state = 1;
		clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(scale, scale, time, Interpolation.pow2Out),
				Actions.run(new Runnable(){
					@Override
					public void run() {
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
		// Reads the listener created in initialize, which every constructor calls before
		// returning.
		return clickListener.isPressed();
	}

	

}
