/*
 * Draws one row of a quest list, with a quest image, a title and info text, a reward column and an
 * action button, and handles taps on that button. The layout sizes are static and shared by every
 * row, so setPreferWidthHeight or resetWidthHeight runs first. reset then places the button and
 * the reward text from those sizes, and paint and the pointer handlers read those positions. A
 * quest goes from init, to setQuestCompleted (reward can be collected), to a tap released on the
 * button, which calls gainReward. gainReward queues a coin animation on the Hud and starts a star
 * effect; when paint sees the effect end, it attaches a move-out end animation and posts an event
 * to the EventQueue.
 */
package com.garlevel.resorttycoon.menus.customisedMenu.quest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.view.hud.CoinCollection;
import com.garlevel.resorttycoon.view.hud.Hud;
import com.garlevel.resorttycoon.view.movableentity.Customer;
import com.garlevel.util.Resources;
import com.garlevel.util.SoundManager;
import com.garlevel.util.Util;

public abstract class QuestSystemCustomCtrl extends CustomControl{

	/**
	 * paint compares questType with this value; an upgrade quest that is not yet complete shows
	 * the blue button.
	 */
	public static int QUEST_UPGRADE = 0;
	
	/**
	 * paint checks rewardType against the gems value only, so any other value is drawn with the
	 * coins suffix.
	 */
	public static int QUEST_REWARD_TYPE_GEMS = 0;
	public static int QUEST_REWARD_TYPE_COINS = 1;
	
	private String info;
	private String title;
	protected int rewardType;
	protected int reward;
	
	/**
	 * init sets this flag. A press inside the button or setQuestCompleted clears it. While it is
	 * set, paint draws the blinking label.
	 */
	private boolean isNew = false;
	
	private int controlID;
	/**
	 * A value of -1 means no quest is bound: paint then draws only the background and any running
	 * effect. equals compares only this id.
	 */
	protected int qustID = -1;
	/**
	 * setQuestCompleted sets this flag and gainReward sets isRewardCollected. Once a reward is
	 * collected, both pointer handlers return early.
	 */
	protected boolean isRewardCollectable = false;
	protected boolean isRewardCollected = false;
	protected boolean isDayBasedQuest = false;
	protected Bitmap questImage;
	/**
	 * paint increments this counter on each frame while the row is new. The label shows when
	 * counter % 10 < 8, so it is visible for 8 of every 10 frames.
	 */
	private int scalePercetangCounter = 0;
    /**
     * These static fields are shared by all rows. A zero makes getPreferredWidth and
     * getPreferredHeight fall back to their computed defaults.
     */
    private static int preferdWidth;
    private static int preferHeight;
    /**
     * reset derives the button and reward positions from the preferred size. They are relative to
     * the control.
     */
    protected int buttonX;
    protected  int buttonY;
    protected int rewardX;
    protected int quetsDay;
   
    /**
     * The x position of the text column: the width of the scaled room image plus four paddings,
     * set in setPreferWidthHeight.
     */
    protected static int infoX;
    private static int infoWidth;
    /**
     * reset overwrites this with Constants.PADDING. setPreferWidthHeight reads the current value,
     * so infoX depends on whether a row has been reset before.
     */
    protected static int  padding = 10;
    
    private Effect effect;
    private boolean isPlayEffect;
    
    public static int QUEST_TARGET_DAY_TOTAL_SNAKS_SERVED = 1;
    
    protected int questType;
    
    /**
     * isPOinterPressed holds while a finger is down, and isPressedQuest when that press landed in
     * the button. pressedCount counts paints after release, and pressedX/pressedY keep the press
     * origin for the drag test.
     */
    protected boolean isPOinterPressed = false;
    protected int pressedCount = 0;
    protected boolean isPressedQuest = false;
    protected int pressedX;
    protected int pressedY;
    
    public Bitmap getquestImage(){
    	return questImage;
    }

    /**
     * setPreferdWidth returns the value it stores, so this zeroes both the shared width and
     * height.
     */
    public static void resetWidthHeight() {
        preferHeight = setPreferdWidth(0);

    }
    public static int getpreferHeight() {
        return preferHeight;

    }
    public static int getPreferdWidth() {
        return preferdWidth;

    }
    
    /**
     * Stores the shared size, then computes the text column position and width, and raises the
     * width and height to minimums.
     */
    public static void setPreferWidthHeight(int preferWidth, int preHeight) {
        setPreferdWidth(preferWidth);
        preferHeight = preHeight;
        // The room image is scaled to 30% and 32% of its dimensions; only the resulting width is
        // used, for infoX.
        Bitmap resizedBitmap = GraphicsUtil.getResizedBitmap(Constants.ROOM_1_IMG.getImage(), (Constants.ROOM_1_IMG.getHeight() * 30 / 100), (Constants.ROOM_1_IMG.getWidth() * 32 / 100));
		infoX = resizedBitmap.getWidth() + (padding * 4);

		GFont font = Constants.HUD_NUMBER_FONT;
		// This sets the color on the shared HUD font, so it affects every later draw with that
		// font until the color is changed again.
		font.setColor(0x1E);
		
		// Takes the wider of the blue and green buttons, so the reserved column fits either one.
		Bitmap image = ResortTycoonCanvas.blueButton;
		if(ResortTycoonCanvas.blueButton.getWidth() > ResortTycoonCanvas.greenButton.getWidth()) {
			image = ResortTycoonCanvas.blueButton;
		} else {
			image = ResortTycoonCanvas.greenButton;
		}
		
		// width left for the title/info text between the image and the button/reward column
		int dynamicWidth = (resizedBitmap.getWidth() + (Constants.PADDING << 4) + (image.getWidth() + Constants.PADDING) + font.getStringWidth(LocalizedText.getGameLaguageText(179)));
		// Example: preferdWidth 600, dynamicWidth 450, PADDING 5 gives 150, then 150 + 20 + 5 =
		// 175, and 195 on the lres directory.
		int infoWidth2 = (preferdWidth) - dynamicWidth;
		infoWidth = infoWidth2 + (Constants.PADDING << 2);
		infoWidth += Constants.PADDING;
		if (Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			infoWidth += 20;
		}
		
		
		
		// Example: a screen 1280 wide gives a minimum of 537. A narrower width is raised to that,
		// and the computed text width is replaced with Constants.INFO_WIDTH.
		if (getPreferdWidth() < (Constants.SCREEN_WIDTH * 42 / 100)) {
			setPreferdWidth(Constants.SCREEN_WIDTH * 42 / 100);
			infoWidth = Constants.INFO_WIDTH;
		}
			
		// The minimum height is the blue button height plus 8 paddings on lres, or plus 5 paddings
		// otherwise.
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres")) {
			if(preferHeight < (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 3))) {
				preferHeight = (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 3));
			}			
		} else {
			if(preferHeight < (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 2) + (Constants.PADDING))) {
				preferHeight = (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 2) + (Constants.PADDING));
			}
		}
	}

	public boolean isNew() {
		return isNew;
	}

	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	public static int setPreferdWidth(int prefer) {
        preferdWidth = prefer;
        return preferdWidth;
    }
    
    /**
     * Binds quest data, clears both reward flags and marks the row as new. It does not touch
     * layout or press state, so reset is still needed before painting.
     */
    public void init(int controlID, int qustID, String title, String info, int rewardType, int reward, int questType, boolean isDayBasedQuest, int quetsDay) {
    	setControlID(controlID);    	
    	setQustID(qustID);
    	setTitle(title);
    	setInfo(info);
    	this.rewardType = rewardType;
    	this.reward = reward;
    	this.questType = questType;
    	isRewardCollectable = false;
    	isRewardCollected = false;
    	this.isDayBasedQuest = isDayBasedQuest;
        this.quetsDay = quetsDay;
		setNew(true);
    }


   

	/**
	 * The button is right-aligned with a one-padding gap and vertically centered; the reward text
	 * ends one padding left of it. Example: width 600, height 100, padding 10, button 120x60 gives
	 * buttonX 470, buttonY 20, rewardX 460.
	 */
	public void reset() {

		Bitmap image = ResortTycoonCanvas.blueButton;
		if(ResortTycoonCanvas.blueButton.getWidth() > ResortTycoonCanvas.greenButton.getWidth()) {
			image = ResortTycoonCanvas.blueButton;
		} else {
			image = ResortTycoonCanvas.greenButton;
		}
		padding = Constants.PADDING;
		buttonX = getPreferredWidth() - (padding + image.getWidth());
		buttonY = (getPreferredHeight() - ResortTycoonCanvas.blueButton.getHeight()) >> 1;
		rewardX = buttonX - padding;
		scalePercetangCounter = 0;
		
		isPOinterPressed = false;
		isPressedQuest = false;
	}
	
	/**
	 * Clears only the press flags and leaves the layout and pressedCount as they are.
	 */
	public void resetPressPointer() {
		isPOinterPressed = false;
		isPressedQuest = false;
	}
	
	public void loadBitmap(Bitmap image) {
		questImage = image;
	}

	/**
	 * The background is green-tinted once the quest can be collected; otherwise its two colors
	 * alternate by controlID parity.
	 */
	@Override
	public void paint(Canvas c, Paint p) {
		if(isRewardCollectable) {
				p.setColor(0xFFA3EE8F);
				GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), c, p);
		} else {
			if(controlID %2 == 0) {
				p.setColor(0xFFEEEBE2);
			} else {
				p.setColor(0xFFE5DDB6);
			}
			GraphicsUtil.fillRect(0, 0, getPreferredWidth(), getPreferredHeight(), c, p);
		}
		
    	if (qustID != -1) {
			// The font is shared, so its extra height is zeroed for this row's drawing and
			// restored afterwards.
			int extraFontHeight = Constants.HUD_NUMBER_FONT.getExtraFontHeight();
			Constants.HUD_NUMBER_FONT.setExtraFontHeight(0);
			
			if(questType == QUEST_UPGRADE && !isRewardCollectable) {
				GraphicsUtil.drawBitmap(c, ResortTycoonCanvas.blueButton, buttonX, buttonY, 0, p);
				Constants.HUD_NUMBER_FONT.setColor(0);
				Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(219), buttonX + (ResortTycoonCanvas.blueButton.getWidth() >> 1), buttonY + ((ResortTycoonCanvas.blueButton.getHeight() - Constants.HUD_NUMBER_FONT.getStringHeight("Now")) >> 1), 20, p);
			}
			
			
			// Once the quest is complete, the green claim button takes the place of the blue
			// upgrade button at the same position.
			if(isRewardCollectable && !isRewardCollected) {
				GraphicsUtil.drawBitmap(c, ResortTycoonCanvas.greenButton, buttonX, buttonY, 0, p);
				Constants.HUD_NUMBER_FONT.setColor(0);
				Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(160), buttonX + (ResortTycoonCanvas.greenButton.getWidth() >> 1), buttonY + ((ResortTycoonCanvas.greenButton.getHeight() - Constants.HUD_NUMBER_FONT.getStringHeight("Claim")) >> 1), 20, p);

				GraphicsUtil.drawBitmap(c, Constants.QUEST_COMPLETE_IMG.getImage(), padding + ((questImage.getWidth() - Constants.QUEST_COMPLETE_IMG.getWidth()) >> 1), (getPreferredHeight() >> 1), 257, p);
			}
			
			
			
			// The selection overlay shows only while the finger is still down on the button.
			if(isPressedQuest && isPOinterPressed) {
				GraphicsUtil.drawBitmap(c, ResortTycoonCanvas.selectionImg, buttonX , buttonY, 0, p);
    		}

			// After release, isPressedQuest lingers while pressedCount goes 0→1→2 over two paints.
			// The third paint clears all three fields.
			if(isPressedQuest && !isPOinterPressed) {
    			if(pressedCount < 2) {
    				pressedCount++;
    			} else {
    				isPOinterPressed = false;
    				isPressedQuest = false;
    				pressedCount = 0;
    			}
    		}
			
			Constants.HUD_NUMBER_FONT.setColor(0x1E);
			// The label is drawn above the vertical center and the amount below it. The amount's
			// suffix depends on the reward type.
			Constants.HUD_NUMBER_FONT.drawString(c, LocalizedText.getGameLaguageText(179), rewardX, (getPreferredHeight() >> 1) - (padding >> 1), 10, p);
			if(rewardType == QUEST_REWARD_TYPE_GEMS) {
				Constants.HUD_NUMBER_FONT.drawString(c, (reward +"^"), rewardX, (getPreferredHeight() >> 1) + (padding >> 1), 6, p);
			} else {
				Constants.HUD_NUMBER_FONT.drawString(c, (reward +" @"), rewardX, (getPreferredHeight() >> 1) + (padding >> 1), 6, p);
			}
			
			if(questImage != null) {
				GraphicsUtil.drawBitmap(c, questImage, padding, ((getPreferredHeight()) >> 1), 257, p);
				if(isRewardCollectable) {
    				GraphicsUtil.drawBitmap(c, Constants.QUEST_COMPLETE_IMG.getImage(), (questImage.getWidth()  >> 1) + extraFontHeight, ((getPreferredHeight()) >> 1), 272, p);
    			}
			}
			
			// With empty info, the title gets the full row height. Otherwise the upgrade subclass
			// reserves one text line plus padding for info, and the other rows reserve one text
			// line.
			if(Util.equalsIgnoreCase(getInfo(), "")) {
				Constants.HUD_NUMBER_FONT.setColor(3);
				Constants.HUD_NUMBER_FONT.drawPage(c, getTitle(), infoX, 0, infoWidth, getPreferredHeight(), 272, p);
			} else {
				if(this instanceof QuestUpgradeSystemCustomControl) {
					Constants.HUD_NUMBER_FONT.setColor(3);
					Constants.HUD_NUMBER_FONT.drawPage(c, getTitle(), infoX, 0, infoWidth, getPreferredHeight() - (Constants.HUD_NUMBER_FONT.getStringHeight("info") + Constants.PADDING), 272, p);
					Constants.HUD_NUMBER_FONT.setColor(37);
					Constants.HUD_NUMBER_FONT.drawPage(c, getInfo(), infoX, getPreferredHeight() - (Constants.HUD_NUMBER_FONT.getStringHeight("info") + Constants.PADDING), infoWidth, Constants.HUD_NUMBER_FONT.getStringHeight("info") + Constants.PADDING, 20, p);
				} else {
					Constants.HUD_NUMBER_FONT.setColor(3);
					Constants.HUD_NUMBER_FONT.drawPage(c, getTitle(), infoX, 0, infoWidth, getPreferredHeight() - Constants.HUD_NUMBER_FONT.getStringHeight("info"), 24, p);
					Constants.HUD_NUMBER_FONT.setColor(37);
					Constants.HUD_NUMBER_FONT.drawPage(c, getInfo(), infoX, getPreferredHeight() - Constants.HUD_NUMBER_FONT.getStringHeight("info"), infoWidth, Constants.HUD_NUMBER_FONT.getStringHeight("info"), 20, p);
				}
			}
			Constants.HUD_NUMBER_FONT.setExtraFontHeight(extraFontHeight);

			// blinking rotated "NEW" label
			if(isNew) {
				if(++scalePercetangCounter %10 < 8) {
					Constants.HUD_NUMBER_FONT.setColor(35);
					c.save();
					// The canvas rotates by 340 degrees around the label's anchor. save and
					// restore confine the rotation to this label.
					c.rotate(340, Constants.PADDING << 2, getPreferredHeight() >> 2);
					Constants.HUD_NUMBER_FONT.drawString(c, "NEW", Constants.PADDING << 2, getPreferredHeight() >> 2, 272, p);
					c.restore();
				}
			}
    	}
    	
    	// This block lies outside the qustID check, so an effect started by gainReward keeps
    	// drawing, centered on the button, until it ends.
    	if(isPlayEffect ) {
    		effect.paint(c, buttonX + (getButtonWidth() >> 1), buttonY + (getButtonHeight() >> 1), false, p);
    		// On the frame the effect ends, the row gets a move-out end animation, becomes
    		// clickable again, and posts an event of type 0 with itself as the source.
    		if (effect.isEffectOver()) {
                isPlayEffect = false;
           
            	EndAnimationLinearMoveOut ani = null;
            	ani = new EndAnimationLinearMoveOut();
                ani.setDirection(1);
            	ani.setSpeed(Constants.PADDING >> 1);
                ani.setMovementType(0);
                ani.setRefrenceFrom(1);
            	ani.registerControl(this);
            	this.setEndAnimation(ani);
            	ani.reset();
            	
            	setClickable(true);
            	// add to event list
            	EventQueue.getInstance().addEvent(new Event(0
                        , this, null));
            	resetAnimations();
            }
    	}
	}

	public abstract void update();

	@Override
	public int getPreferredHeight() {
		 if (preferHeight != 0) {
	            return preferHeight;
	        }
		int height;  
		if(Util.equalsIgnoreCase(Resources.getResDirectory(), "lres") && ResortTycoonCanvas.getRestaurantID() == 1) {
			height =  (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 2) + Constants.PADDING) + (Constants.PADDING << 2);
		} else {
			height =  (ResortTycoonCanvas.blueButton.getHeight() + (Constants.PADDING << 2)) + Constants.PADDING;
		}
		return height;
	}

	@Override
	public int getPreferredWidth() {
		if (getPreferdWidth() != 0) {
            return getPreferdWidth();
        } else {
        	return Constants.SCREEN_WIDTH * 42 / 100;
        }
	}

	@Override
	public void setGrayScale(boolean grayScale) {
		
	}
	
	/**
	 * Records the press point for the drag test. A press inside the button marks the row pressed
	 * and clears the NEW label in either reward state. It returns false in every case.
	 */
	@Override
	public boolean onpointerPressed(int x, int y) {
		pressedX = x;
		pressedY = y;
		isPOinterPressed = true;
		isPressedQuest = false;
		if(isRewardCollected) {
			return false;
		}
		
		if(isRewardCollectable) {
    		if(com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), getButtonWidth(), getButtonHeight(), x, y)) {
				isPressedQuest = true;
				setNew(false);
    		}
    	}else {
			if(com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), getButtonWidth(), getButtonHeight(), x, y)) {
				isPressedQuest = true;
				setNew(false);
			}
		}
		return false;
	}
	
	@Override
	public boolean onpointerRealease(int x, int y) {
		
		// Writes the button rectangle in screen coordinates, and a 50x50 box at the release point,
		// to static fields on the engine. This comes before the early return, so it runs on every
		// release.
		ResortTycoonEngine._x = getButtonActualX() + com.garlevel.miniframework.Util.getActualX(QuestSystemCustomCtrl.this);
		ResortTycoonEngine._y = getButtonActualY() + com.garlevel.miniframework.Util.getActualY(QuestSystemCustomCtrl.this);
		ResortTycoonEngine._width = ResortTycoonCanvas.blueButton.getWidth();
		ResortTycoonEngine._height = ResortTycoonCanvas.blueButton.getHeight();
		
		ResortTycoonEngine._x1 = x;
		ResortTycoonEngine._y1 = y;
		ResortTycoonEngine._width1 = 50;
		ResortTycoonEngine._height1 = 50;
		isPOinterPressed = false;
		if(isRewardCollected) {
			return false;
		}
		
		// The reward is claimed only when it can be collected, the engine does not count the
		// release as a drag from the press point, and the release falls inside the button.
		if(isRewardCollectable && !ResortTycoonEngine.getInstance().isfromPointerDragged(pressedX, pressedY, x, y)) {
			if(com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), getButtonWidth(), getButtonHeight(), x, y)) {
				SoundManager.getInstance().playSound(3);
				gainReward();
				pressedCount = 0;
			}
    	}
		
		return false;
	}
	
	@Override
	public boolean onpointerDragged(int x, int y) {
		// Press state is cleared whenever isfromPointerDragged returns true for the current point
		// against the press point.
		if(ResortTycoonEngine.getInstance().isfromPointerDragged(pressedX, pressedY, x, y)) {
			isPOinterPressed = false;
			isPressedQuest = false;
			pressedCount = 0;
		}
		// Returns true whether or not the drag cleared the press state.
		return true;
	}

	public int getQustID() {
		return qustID;
	}

	public void setQustID(int qustID) {
		this.qustID = qustID;
	}
	
	/**
	 * Tells HotelPreview a quest is present and makes the reward collectable, so paint switches to
	 * the green background and the claim button.
	 */
	public void setQuestCompleted() {
		HotelPreview.getInstance().setQuestPresent(true);
		isRewardCollectable = true;
		setNew(false);
	}
	
	/**
	 * Gems and coins both animate toward the gems bar. Both paths add the control's actual
	 * Y to the start point.
	 */
	protected void gainReward() {
		// Clears the HotelPreview flag that setQuestCompleted set.
		HotelPreview.getInstance().setQuestPresent(false);
		if(rewardType == QUEST_REWARD_TYPE_GEMS) {
			// The collection starts at the button center. Its x is relative to the control, and
			// its y is shifted by the control's actual position; it flies to the Hud's gems bar.
			CoinCollection 	c = new CoinCollection(5, reward);
			c.init((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)), Hud.getInstance().getGemsbarX(), Hud.getInstance().getGemsBarY());
			c.initBlast(Customer.makeBlastOfType((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)), 0, 1));
			c.initStar((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)));
			Hud.getInstance().addRewards(c);
		} else {
			CoinCollection 	c = new CoinCollection(5, reward);
			c.init((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)), Hud.getInstance().getGemsbarX(), Hud.getInstance().getGemsBarY());
			c.initBlast(Customer.makeBlastOfType((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)), 0, 1));
			c.initStar((getButtonX() + (getButtonWidth() >> 1)), (com.garlevel.miniframework.Util.getActualY(this) + getButtonY() + (getButtonHeight() >> 1)));
			Hud.getInstance().addRewards(c);
		}
		// If creating the effect throws, the stack trace is printed and isPlayEffect is still set.
		try {
			effect = ResortTycoonCanvas.getInstance().starEffects.createEffect(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
		isPlayEffect = true;
		
		// Setting this last makes every later press and release return early.
		isRewardCollected = true;

	}
   
	public boolean isQuestCompleted() {
		return isRewardCollectable;
	}
	
	public boolean isQuestClaimed() {
		return isRewardCollected;
	}
	public boolean isDayBasedQuest() {
		return isDayBasedQuest;
	}
	/**
	 * The button position in the parent's coordinates, used for hit tests.
	 */
	public int getButtonActualX() {
		return buttonX + getX();
	}
	
	public int getButtonActualY() {
		return buttonY + getY();
	}
	
	public int getButtonX() {
		return buttonX;
	}

	public int getButtonY() {
		return buttonY;
	}
	
	/**
	 * The hit box always uses the blue button's size, including while the green claim button is
	 * shown.
	 */
	public int getButtonWidth() {
		return ResortTycoonCanvas.blueButton.getWidth();
	}
	
	public int getButtonHeight() {
		return ResortTycoonCanvas.blueButton.getHeight();
	}

	public int getControlID() {
		return controlID;
	}

	public void setControlID(int controlID) {
		this.controlID = controlID;
	}
	
	/**
	 * Two rows are equal when their quest ids match, regardless of title, reward or state.
	 */
	@Override
	public boolean equals(Object obj) {
		
		int id = ((QuestSystemCustomCtrl)obj).getQustID();
		return qustID == id;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public int getReward() {
		return reward;
	}
	
	public int getRewardType() {
		return rewardType;
	}
}
