/*
 * Draws a fixed arrangement of country avatar images inside a custom control, chosen by the
 * identifier given at construction. The constructor sizes the control from Constants.CARD_IMG,
 * using its full width and 60% of its height. paint places every image relative to those two
 * stored values plus two paddings scaled by Constants.yScale. Identifier 80 lays out four larger
 * figures and 81 lays out nine smaller ones in two rows; any other identifier paints nothing. The
 * preferred-size getters return the same stored dimensions used for layout.
 */
package com.garlevel.resorttycoon.menus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.util.Util;

public class CountryAvatarShopCustomCtrl extends CustomControl{
	
	/**
	 * Both paddings are computed once per instance from Constants.yScale, so they follow the
	 * vertical scale even where they are used as x offsets.
	 */
	private int padding = Util.getScaleValue(50, Constants.yScale);
	private int smallPadding = Util.getScaleValue(20, Constants.yScale);
	private int preferWidth;
	private int perferHeight;

	public CountryAvatarShopCustomCtrl(int width, int identifier) {
		super(width);
		setIdentifier(identifier);
		 preferWidth = Constants.CARD_IMG.getWidth();
		 // Integer arithmetic truncates, so a card 301 pixels high gives 180.
		 perferHeight = Constants.CARD_IMG.getHeight() * 60 / 100;
		setBorderColor(Color.WHITE);
		setBorderThickness(0);
		setSelectable(false);
	}

	@Override
	public void setGrayScale(boolean isGrayScale) {
		
		
		
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		
		int id = getIdentifier();
		switch (id) {
		// avatar shop: four large avatars
		case 80:
			
			// Shifting right by one halves the leftover width to centre the image; with
			// preferWidth 400 and an avatar 100 wide this gives 150, and the image is then drawn
			// at 150 plus smallPadding.
			int xIndian = (preferWidth - Constants.INDIAN_BOY.getWidth()) >> 1;
			int yIndian = 0;
			GraphicsUtil.paintRescaleIamge(g, Constants.INDIAN_BOY.getImage(), xIndian+smallPadding, yIndian+(smallPadding>>1), 0, 70, paint);
			
			// Each figure starts from its centred x and then shifts by padding combinations; with
			// padding 50 and smallPadding 20, this one moves 40 to the left.
			int xGerman = ((preferWidth - Constants.GERMEN_BOY.getWidth()) >> 1) - (padding-(smallPadding>>1));
			int yGerman = perferHeight  - Constants.GERMEN_BOY.getHeight() * 70 / 100 + (smallPadding>>2);
			GraphicsUtil.paintRescaleIamge(g, Constants.GERMEN_BOY.getImage(), xGerman, yGerman, 0, 70, paint);
	
			
			// The figure's height is scaled by the same 75 that the draw call receives, so that it
			// sits near the control's bottom edge.
			int yEgyptGirl = perferHeight  - Constants.EGYPT_GIRL.getHeight() * 75 / 100 - (smallPadding>>1);
			int xEgyptGirl = ((preferWidth - Constants.EGYPT_GIRL.getWidth()) >> 1) + padding + (smallPadding>>2);
			GraphicsUtil.drawScaledRegion(g, Constants.EGYPT_GIRL.getImage(), xEgyptGirl, yEgyptGirl, 0x08, 0, paint, 75, 75, false);
		
			
			int xGermanGirl = (preferWidth - Constants.GERMEN_GIRL.getWidth()) >> 1;
			xGermanGirl -= (smallPadding>>1) + (smallPadding>>2);
			int yGermanGirl = perferHeight>>1;
			GraphicsUtil.drawScaledRegion(g, Constants.GERMEN_GIRL.getImage(), xGermanGirl, yGermanGirl, 0x08, 0, paint, 70, 70, false);
			
			
			break;
		// avatar card: two rows of small avatars
		case 81:
			
			int xBarzilBoy = 0;
			int yBarzilBoy = smallPadding;
			GraphicsUtil.paintRescaleIamge(g, Constants.BARZIL_BOY.getImage(), xBarzilBoy, yBarzilBoy, 0, 45, paint);
			
			// The top row splits the width into quarters; with preferWidth 400 and smallPadding
			// 20, the x values are 0, 100, 205 and 295.
			int xEgyptBoy= preferWidth/4 ;
			int yEgyptBoy = smallPadding;
			GraphicsUtil.paintRescaleIamge(g, Constants.EGYPT_BOY.getImage(), xEgyptBoy, yEgyptBoy, 0, 45, paint);
			
			int xGermenBoy = (preferWidth/4) * 2 + (smallPadding>>2);
			int yGermanBoy = smallPadding;
			GraphicsUtil.paintRescaleIamge(g, Constants.GERMEN_BOY.getImage(), xGermenBoy, yGermanBoy, 0, 45, paint);
			
			int xEgyptGirlCard= (preferWidth/4) * 2 + (preferWidth/4) -(smallPadding>>2);
			int yEgyptGirlCard = smallPadding;
			GraphicsUtil.paintRescaleIamge(g, Constants.EGYPT_GIRL.getImage(), xEgyptGirlCard, yEgyptGirlCard, 0, 45, paint);
			
			int xGermenGirl= (smallPadding>>2) ;
			// The bottom-row y is always derived from Constants.INDIAN_GIRL's height, so all five
			// bottom figures share one top edge.
			int yGermanGirlCard = perferHeight-(Constants.INDIAN_GIRL.getHeight() * 40 / 100);
			GraphicsUtil.paintRescaleIamge(g, Constants.GERMEN_GIRL.getImage(), xGermenGirl, yGermanGirlCard, 0, 40, paint);
				
			// The bottom row steps in fifths; with preferWidth 400, x is 80, 160, 240 and 320,
			// after the first figure at smallPadding>>2.
			int xIndianBoy= (preferWidth/5) ;
			int yIndianBoy = perferHeight-(Constants.INDIAN_GIRL.getHeight() * 40 / 100);
			GraphicsUtil.paintRescaleIamge(g,  Constants.INDIAN_BOY.getImage(), xIndianBoy, yIndianBoy, 0, 40, paint);
			
			// xIndianBoy and yIndianBoy are reused for each following figure, and both are reset
			// before every draw call.
			xIndianBoy= (preferWidth/5) *2 ;
			yIndianBoy = perferHeight-(Constants.INDIAN_GIRL.getHeight() * 40 / 100);
			GraphicsUtil.paintRescaleIamge(g,  Constants.INDIAN_GIRL.getImage(), xIndianBoy, yIndianBoy, 0, 40, paint);
			
			xIndianBoy= (preferWidth/5) *3 ;
			yIndianBoy = perferHeight-(Constants.INDIAN_GIRL.getHeight() * 40 / 100);
			GraphicsUtil.paintRescaleIamge(g,  Constants.THAI_BOY.getImage(), xIndianBoy, yIndianBoy, 0, 40, paint);
			
			xIndianBoy= (preferWidth/5) *4 ;
			yIndianBoy = perferHeight-(Constants.INDIAN_GIRL.getHeight() * 40 / 100);
			GraphicsUtil.paintRescaleIamge(g,  Constants.THAI_GIRL.getImage(), xIndianBoy, yIndianBoy, 0, 40, paint);
			
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public int getPreferredHeight() {
		return perferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}
	
	@Override
	public int getClassCode() {
		
		return 0;
	}
	
}
