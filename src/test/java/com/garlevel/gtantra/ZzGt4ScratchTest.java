package com.garlevel.gtantra;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzGt4ScratchTest {
	@Test
	public void all() throws Exception {
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		String[] names = ctx.getAssets().list("");
		int n = 0;
		Bitmap target = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(target);
		for (String name : names) {
			if (!name.endsWith(".GT")) continue;
			n++;
			GTantra t = new GTantra();
			t.Load("/" + name, GTantra.getFileByteData("/" + name, ctx), true);
			assertTrue(name, t.isLoaded());
			assertNotNull(name, t.getModuleImage(0));
			target.eraseColor(0);
			t.DrawFrame(c, 0, 100, 200, 1, new Paint());
			int w = t.getFrameWidth(0), h = t.getFrameHeight(0);
			int px = 100 + t.getFrameMinimumX(0) + w / 2, py = 200 + t.getFrameMinimumY(0) + h / 2;
			assertEquals(name, t.getModuleImage(0).getPixel(0, 0), target.getPixel(px, py));
			GAnim a = new GAnim(t, 0);
			a.render(c, 100, 200, 0, false, null);
		}
		System.out.println("GT count " + n);
		com.garlevel.util.Resources.inited = false;
		com.garlevel.util.Resources.init(ctx);
		GFont f = new GFont(0, "impact.ttf", ctx);
		f.setSpecialCharactorsInfo(new char[] { '@' }, new Bitmap[] { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) });
		target.eraseColor(0xff808080);
		f.drawString(c, "123 @", 200, 50, 272, new Paint());
		f.setColor(17);
		f.drawPage(c, "Hello world this is a long line of text to wrap", 10, 100, 200, -1, 20, new Paint());
		System.out.println("font h " + f.getFontHeight() + " w " + f.getStringWidth("123 @") + " lines " + f.getNumberOfLines("Hello world this is a long line of text to wrap", 200, 0));
		java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/work/gt4/font.png");
		target.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ImageLoadInfo info = new ImageLoadInfo("coin.png", (byte) 0);
		info.loadImage();
		System.out.println("coin " + info.getWidth() + "x" + info.getHeight());
	}
}
