/*
 * Builds a scene2d group that shows one or two images as a button and animates its scale on touch:
 * a press grows it to 1.15 over 0.15 s, and dragging off or releasing shrinks it back to 1. Each
 * constructor adds the images, sizes the group to the main image, centers the origin and then
 * calls initialize, which attaches the touch listener. The listener and setScaleAction share the
 * state field: 0 at rest, 1 while a tween runs, and 2 once fully enlarged. The tween's final run
 * step writes 0 or 2.
 */
package com.belririx.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/******************************************************************************
 * 模拟iPhone按钮上的弹跳效果，按钮会在按下后自动弹跳回原始大小，
 * <p>
 * 
 ******************************************************************************/
public class Button0 extends Group {

	//-------------------------
	//| CONSTANTS
	//-------------------------
	/** 按钮的缩放倍数*/
	final static float BUTTON0_SCALE = 1.15f;
	/** 按钮的缩放时间*/
	final static float BUTTON0_SCALE_TIME = 0.15f;
	
	//-------------------------
	//| VARIABLES
	//-------------------------
	protected ClickListener clickListener;
	/**
	 * Public flag written by setDisable and by initialize; only setDisable changes the tint along
	 * with it.
	 */
	public boolean isDisable;
	/** 按钮状态*/
	int state;
	/**
	 * Every constructor assigns this; setDisable tints it.
	 */
	Image mainImage;
	
	//-------------------------
	//| METHODS
	//-------------------------
	/**
	 * @param texture 使用单一图片来创建按钮
	 */
	public Button0(TextureRegion texture) {
		super();
		// mainImage is assigned inside the addActor argument so that setDisable later tints this
		// same image.
		addActor(mainImage=new Image(texture));
		// The group takes the image's own size, so its hit area and scale origin match the texture
		// region.
		setSize(mainImage.getWidth(), mainImage.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	/**
	 * The tint multiplies the texture colors, so 0.65 darkens the image to 65% brightness with
	 * full alpha. Only mainImage is tinted, never a sub image added by the other constructors.
	 */
	public void setDisable(boolean disable){
		this.isDisable=disable;
		if(disable)
			mainImage.setColor(0.65f, 0.65f, 0.65f, 1);
		else
			mainImage.setColor(1, 1, 1, 1);
	}
	
	/**
	 * @param mainTexture 功能按钮主体纹理
	 * @param subTexture 功能按钮主体上的纹理
	 */
	public Button0(TextureRegion mainTexture,TextureRegion subTexture) {
		// Zero offsets leave the sub image exactly centered on the main image.
		this(mainTexture, subTexture, 0, 0);
	}
	
	/**
	 * @param mainTexture 功能按钮主体纹理
	 * @param subTexture 功能按钮主体上的纹理
	 * @param xOffset 主体上纹理的X轴偏移
	 * @param yOffset 主体上纹理的Y轴偏移
	 */
	public Button0(TextureRegion mainTexture,TextureRegion subTexture,float xOffset,float yOffset) {
		super();
		
		Image mainButton=mainImage=new Image(mainTexture);
		addActor(mainButton);
		
		Image textureImage=new Image(subTexture);
		// Centering is x = main width/2 - sub width/2 + xOffset. A 200-wide main image and an
		// 80-wide sub image with xOffset 0 give x = 100 - 40 = 60. The same rule applies on y.
		textureImage.setPosition(mainButton.getWidth()/2-textureImage.getWidth()/2+xOffset, 
				mainButton.getHeight()/2-textureImage.getHeight()/2+yOffset);
		// Added after the main image, so it draws on top of it.
		addActor(textureImage);
		
		setSize(mainButton.getWidth(), mainButton.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
	
	/**
	 * @param mainTexture 功能按钮主体纹理
	 * @param subTexture 功能按钮主体上的纹理
	 * @param scale 主体上纹理的缩放比例
	 * @param xOffset 主体上纹理的X轴偏移
	 * @param yOffset 主体上纹理的Y轴偏移
	 */
	public Button0(TextureRegion mainTexture,TextureRegion subTexture,float scale,float xOffset,float yOffset) {
		super();
		
		mainImage=new Image(mainTexture);
		addActor(mainImage);
		
		Image textureImage=new Image(subTexture);
		textureImage.setScale(scale);
		// The position is computed from the sub image's unscaled width and height, while setScale
		// above scales it separately about its own origin.
		textureImage.setPosition(mainImage.getWidth()/2-textureImage.getWidth()/2+xOffset, 
				mainImage.getHeight()/2-textureImage.getHeight()/2+yOffset);
		addActor(textureImage);
		
		setSize(mainImage.getWidth(), mainImage.getHeight());
		setOrigin(getWidth()/2, getHeight()/2);//保证动画时缩放中心是在中间
		initialize();
	}
		
	/*
	 * initialization
	 */
	public void initialize(){
		state = 0;
		isDisable=true;
		// The listener is stored in clickListener and added on each call, so calling initialize a
		// second time would attach a second listener.
		addListener(clickListener=new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){		
					setScaleAction(BUTTON0_SCALE,BUTTON0_SCALE_TIME);	
					// Returning the superclass result lets ClickListener take the touch, so
					// touchDragged and touchUp are delivered for this pointer.
					return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer){
				super.touchDragged(event, x, y, pointer);
				
					// isPressed becomes false when the drag leaves the tap area, and any state
					// other than rest then shrinks back to 1. Coming back grows it again unless it
					// is already fully enlarged. While state is 1, each drag event restarts the
					// tween from the current scale.
					if(state!=0 && !isPressed()){ 
						setScaleAction(1.0f,BUTTON0_SCALE_TIME);
					}else if(state!=2 && isPressed()){
						setScaleAction(BUTTON0_SCALE,BUTTON0_SCALE_TIME);
					}	
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){		
				super.touchUp(event, x, y, pointer, button);
					// super.touchUp has already run clicked if the touch was released over the
					// button. The shrink follows whenever the button is not at rest.
					if(state!=0){
						setScaleAction(1.0f,BUTTON0_SCALE_TIME);
					}					
			}
		});
	}
	/**
	 * Set scaling action to the button.
	 * @param scale
	 * @param time
	 */
	private void setScaleAction(final float scale, float time){	
		state = 1;
		// Dropping any running tween keeps two scaleTo actions from competing; the new tween
		// starts from the current scale.
		clearActions();
		addAction(Actions.sequence(
				Actions.scaleTo(scale, scale, time,Interpolation.pow2Out),		
				Actions.run(new Runnable(){
					@Override
					public void run() {
						// Runs only when the tween completes, so an interrupted tween leaves state
						// at 1 until the next one finishes. A target of 1.15 gives 2 and a target
						// of 1.0 gives 0.
						state = (scale>1) ? 2 : 0;						
					}
				})	
			));
	}

}
