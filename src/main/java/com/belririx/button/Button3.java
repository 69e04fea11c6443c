/*
 * Extends the same press-to-grow button with a NewLabel and an optional icon image, laid out in
 * one of four ways by the constructors. The icon (button1Image) and the label are placed relative
 * to the main image and registered through addButtonActor for tinting. Two constructors store the
 * icon's position in coinX and coinY for callers. updateValue later rewrites the label as "+value"
 * and moves the icon so it follows the label. Touch handling, the 1.06 scale, the state values 0,
 * 1 and 2 and the child-only setColor work as in Button1.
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
import com.belririx.newLabel.NewLabel;

/******************************************************************************
 * 模拟iPhone按钮上的弹跳效果，按钮会在按下后自动弹跳回原始大小，
 * <p>
 * 
 ******************************************************************************/
public class Button3 extends Group {

	//-------------------------
	//| CONSTANTS
	//-------------------------
	/** 按钮的缩放倍数*/
	private final static float BUTTON0_SCALE = 1.06f;
	/** 按钮的缩放时间*/
	private final static float BUTTON0_SCALE_TIME = 0.15f;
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
	private Array<Actor> actors = new Array<Actor>();
	/**
	 * Label supplied by the caller; every constructor stores it and adds it.
	 */
	NewLabel newLabel;
	/**
	 * Icon image. It stays null when the label-only constructor is used, which updateValue checks
	 * for.
	 */
	Image button1Image;
	/**
	 * Holds the icon position recorded after layout by the two constructors that compute it; the
	 * other constructors leave it at 0.
	 */
	private float coinX;
	private float coinY;
	//-------------------------
	//| METHODS
	//-------------------------
	public Button3(TextureRegion mainTexture, TextureRegion subTexture, float subTextureXoffset, float subTextureYoffset, 
			NewLabel newLabel, float labelLeftXoffset, float labelYoffset) {
		super();

		Image mainButton=new Image(mainTexture);
		mainButton.setPosition(0, 0);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		this.button1Image = new Image(subTexture);
		// These offsets are absolute positions inside the button, not positions relative to its
		// center.
		button1Image.setPosition(subTextureXoffset,subTextureYoffset);
		addActor(button1Image);
		addButtonActor(button1Image);
		
		this.newLabel = newLabel;
		// Right-aligns the label at labelLeftXoffset. With an offset of 150 and a 60-wide label, x
		// = 90 and the right edge lands on 150.
		newLabel.setPosition(labelLeftXoffset-newLabel.getWidth(), labelYoffset);
		addActor(newLabel);
		addButtonActor(newLabel);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	public Button3(TextureRegion mainTexture, TextureRegion subTexture, float subTextureXoffset, float subTextureYoffset, 
			NewLabel newLabel, float labelLeftXoffset, float labelYoffset, boolean isLeft) {
		super();

		Image mainButton=new Image(mainTexture);
		mainButton.setPosition(0, 0);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		this.button1Image = new Image(subTexture);
		addActor(button1Image);
		addButtonActor(button1Image);
		
		this.newLabel = newLabel;
		
		// 图片和文字整体居中
		float totalWidth = button1Image.getWidth() + newLabel.getWidth();
		// Worked example: a 200-wide main image, a 40-wide icon and a 60-wide label give a total
		// of 100. The icon x is 100 - 50 = 50 and the label x is 100 + 50 - 60 = 90, which is the
		// icon's right edge.
		button1Image.setPosition(mainButton.getWidth()/2 - totalWidth/2,30);
		// Both y values are fixed, so the label's bottom sits 5 units above the icon's bottom.
		newLabel.setPosition(mainButton.getWidth()/2+totalWidth/2-newLabel.getWidth(),35);
		
		// Read after layout, so getCoinX and getCoinY return the icon's final position inside the
		// button.
		coinX = button1Image.getX();
		coinY = button1Image.getY();
		
		// The label is added last, after positioning, so it draws above both images.
		addActor(newLabel);
		addButtonActor(newLabel);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	//文字从中间偏左开始，图片紧跟在文字右边
	public Button3(TextureRegion mainTexture, TextureRegion subTexture, NewLabel newLabel) {
		super();

		Image mainButton=new Image(mainTexture);
		mainButton.setPosition(0, 0);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		this.button1Image = new Image(subTexture);
		addActor(button1Image);
		addButtonActor(button1Image);
		
		this.newLabel = newLabel;
		// The label starts 20 units left of the main image's center. The icon is then placed at
		// the label's right edge, 3 units lower.
		newLabel.setPosition(mainButton.getWidth()/2-20, 30);
		button1Image.setPosition(newLabel.getX() + newLabel.getWidth(), 27);
		
		coinX = button1Image.getX();
		coinY = button1Image.getY();
		
		addActor(newLabel);
		addButtonActor(newLabel);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	public Button3(TextureRegion mainTexture, NewLabel newLabel, float labelLeftXoffset,float labelYoffset) {
		super();

		Image mainButton=new Image(mainTexture);
		mainButton.setPosition(0, 0);
		addActor(mainButton);
		addButtonActor(mainButton);
		
		
		this.newLabel = newLabel;
		// Here the offsets are the label's bottom-left corner directly, unlike the first
		// constructor, which right-aligns the label.
		newLabel.setPosition(labelLeftXoffset, labelYoffset);
		addActor(newLabel);
		addButtonActor(newLabel);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	/**
	 * 更新文字为"+value"，图片移到文字右边
	 */
	public void updateValue(int value,float left, float rightXoffset) {
		// A value of 5 gives "+5", and a value of -3 gives "+-3".
		String val = "+"+value;
		
		newLabel.setText(val);
		// The third argument is an alignment flag passed to the label's setPosition, and
		// rightXoffset is passed as the y coordinate.
		newLabel.setPosition(left, rightXoffset, 2);

		// Null only for the label-only constructor. Otherwise the icon's x moves to the label's
		// right edge and its y stays the same; coinX and coinY are not updated.
		if(button1Image!=null){
			button1Image.setX(newLabel.getX()+newLabel.getWidth());
		}
	}
	

	public void setUnTouchable() {
		// Greys every registered child and blocks touches. setEnabled(false) only makes touchDown
		// refuse presses, without greying.
		setColor(0.65f, 0.65f, 0.65f, 1);
		setTouchable(Touchable.disabled);
	};
	
	public float getCoinX() {
		return coinX;
	}

	public float getCoinY() {
		return coinY;
	}

	void addButtonActor(Actor actor) {
		actors.add(actor);
	}
	
	@Override
	public void setColor(float r, float g, float b, float a) {
		// Tints only the registered children, never the group's own color.
		for (int i = actors.size - 1; i >= 0; i--) {
			actors.get(i).setColor(r, g, b, a);
		}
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
				// A refused touch is never taken by the listener, so no drag or up events follow.
				if(!isEnabled)
					return false;
				// The grow takes 0.15 s at scale 1 and 0.159 s when it starts from 1.06.
				setScaleAction(BUTTON0_SCALE,getScaleY()*BUTTON0_SCALE_TIME);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer){
				super.touchDragged(event, x, y, pointer);
					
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
		// Every call here passes 1.0 or 1.06, so this resets the children to white.
		if(scale<1)
			setColor(DISABLED_RED, DISABLED_GREEN, DISABLED_BLUE, 1);
		else
			setColor(1, 1, 1, 1);
		state = 1;
		clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(scale, scale, time,Interpolation.pow2Out),		
				Actions.run(new Runnable(){
					@Override
					public void run() {
						// Written only when the tween completes: a target of 1.06 gives 2 and a
						// target of 1.0 gives 0.
						state = (scale>1) ? 2 : 0;						
					}
				})	
			));
	}
	
	@Override
	public void draw (com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {	
		batch.getColor();
		super.draw(batch, parentAlpha);		
	}
	
	boolean isPressed() {
		// Valid once initialize has set clickListener, which every constructor does.
		return clickListener.isPressed();
	}

	

}
