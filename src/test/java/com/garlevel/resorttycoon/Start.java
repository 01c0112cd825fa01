package com.garlevel.resorttycoon;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garlevel.localserver.LocalServer;
import com.garlevel.util.DrawView;
import com.garlevel.util.GameThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric stands for the Android host. It launches ResortTycoonActivity on a
 * landscape 1280x800 screen, runs its frames on the main thread (update and draw of the game's
 * DrawView, as the game's frame thread does) and applies a script of steps, separated by ';' or
 * new lines, from -Dstart.script (or the file -Dstart.file):
 * wait N (frames) | tap X Y | drag X1 Y1 X2 Y2 | back | shot NAME (target/NAME.png).
 * While a dialog that the game showed is showing, it is drawn over the frame where a device shows
 * it, and taps, drags and back go to it, as a device sends them to the dialog's window.
 * -Dstart.data=NAME keeps the program's data under NAME after the script and puts it back
 * before the next run with the same NAME.
 * The game's servers are the local stand-in LocalServer, which Host starts; -Dstart.server=NAME
 * has it keep what it holds in target/server/NAME, so that the runs with that NAME meet one server.
 * Run: mvn -q test -Dtest=Start -Dstart.script="wait 300; shot boot"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** The running game, for tests that drive it step by step. */
	public static class Host {
		public final ActivityController<ResortTycoonActivity> controller;
		public final DrawView view;
		private Bitmap frame;
		private Dialog touched;

		public Host() {
			// The stand-in for the game's servers on this machine (stubs/com/garlevel/localserver);
			// -Dstart.server=NAME: it keeps what it holds in target/server/NAME for the runs with that NAME.
			String server = System.getProperty("start.server");
			try {
				LocalServer.start(new File("stubs/com/garlevel/localserver/egypt"), server == null ? null : new File("target/server", server));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			// The host plays every sound file as a clip of an hour: Robolectric's player restarts a
			// looping clip that has reached its end at once, over and over, within one frame.
			ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
			controller = Robolectric.buildActivity(ResortTycoonActivity.class).setup();
			view = findDrawView(controller.get().getWindow().getDecorView());
			view.threadStop();
		}

		public Activity activity() {
			return controller.get();
		}

		/** Runs n frames: the host's clock and messages move on by one frame time each. */
		public void frames(int n) {
			for (int i = 0; i < n; i++) {
				view.nextFrame();
				draw();
				ShadowLooper.idleMainLooper(1000 / GameThread.FPS, TimeUnit.MILLISECONDS);
			}
		}

		private void draw() {
			if (frame == null || frame.getWidth() != view.getWidth() || frame.getHeight() != view.getHeight()) {
				frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(frame);
			view.draw(canvas);
			Dialog dialog = dialog();
			if (dialog != null) {
				WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
				if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
					canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
				}
				Rect place = place(dialog);
				canvas.translate(place.left, place.top);
				dialog.getWindow().getDecorView().draw(canvas);
			}
		}

		/** The latest dialog that the game showed and that still shows, or null. */
		private static Dialog dialog() {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (int i = shown.size() - 1; i >= 0; i--) {
				if (shown.get(i).isShowing()) {
					return shown.get(i);
				}
			}
			return null;
		}

		/** Where a device places the dialog's window on the screen: by its gravity and offsets. */
		private Rect place(Dialog dialog) {
			View decor = dialog.getWindow().getDecorView();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			Rect place = new Rect();
			Gravity.apply(lp.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, view.getWidth(), view.getHeight()), lp.x, lp.y, place);
			return place;
		}

		/** A gesture goes whole to the window under its press, as a device sends it. */
		private void touch(int action, float x, float y) {
			long t = SystemClock.uptimeMillis();
			if (action == MotionEvent.ACTION_DOWN) {
				touched = dialog();
			}
			Rect place = touched == null ? new Rect() : place(touched);
			MotionEvent e = MotionEvent.obtain(t, t, action, x - place.left, y - place.top, 0);
			if (touched == null) {
				view.dispatchTouchEvent(e);
			} else {
				touched.dispatchTouchEvent(e);
			}
			e.recycle();
		}

		public void tap(float x, float y) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			frames(1);
			touch(MotionEvent.ACTION_UP, x, y);
			frames(1);
		}

		public void drag(float x1, float y1, float x2, float y2) {
			touch(MotionEvent.ACTION_DOWN, x1, y1);
			frames(1);
			for (int i = 1; i <= 10; i++) {
				touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
				frames(1);
			}
			touch(MotionEvent.ACTION_UP, x2, y2);
			frames(1);
		}

		public void back() {
			Window.Callback target = dialog() == null ? controller.get() : dialog();
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			frames(1);
		}

		public File shot(String name) throws Exception {
			draw();
			File f = new File("target", name + ".png");
			try (FileOutputStream out = new FileOutputStream(f)) {
				frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			return f;
		}

		/** The program's data on this device (files and preferences), kept as NAME for a later launch. */
		public static void keepData(String name) throws Exception {
			copy(dataDir(), new File("target/restart", name));
		}

		/**
		 * Puts back data kept by keepData before a launch: with a fresh sandbox (a test of its own
		 * Robolectric configuration) this is a restart of the program.
		 */
		public static void restoreData(String name) throws Exception {
			copy(new File("target/restart", name), dataDir());
		}

		private static File dataDir() {
			return RuntimeEnvironment.getApplication().getFilesDir().getParentFile();
		}

		private static void copy(File from, File to) throws Exception {
			if (from.isDirectory()) {
				to.mkdirs();
				for (File f : from.listFiles()) {
					copy(f, new File(to, f.getName()));
				}
			} else {
				java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}

		private static DrawView findDrawView(View v) {
			if (v instanceof DrawView) {
				return (DrawView) v;
			}
			if (v instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
					DrawView d = findDrawView(((ViewGroup) v).getChildAt(i));
					if (d != null) {
						return d;
					}
				}
			}
			return null;
		}
	}

	@Test
	public void run() throws Exception {
		String script = System.getProperty("start.script", "");
		if (System.getProperty("start.file") != null) {
			script = new String(java.nio.file.Files.readAllBytes(new File(System.getProperty("start.file")).toPath()));
		}
		// -Dstart.data=NAME: the data kept under NAME by an earlier run comes back, as on a device
		String data = System.getProperty("start.data");
		if (data != null && new File("target/restart", data).isDirectory()) {
			Host.restoreData(data);
		}
		Host host = new Host();
		for (String step : script.split("[;\n]")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
			case "wait": host.frames(Integer.parseInt(a[1])); break;
			case "tap": host.tap(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
			case "drag": host.drag(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4])); break;
			case "back": host.back(); break;
			case "shot": System.out.println("shot: " + host.shot(a[1]).getAbsolutePath()); break;
			case "": break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
		}
		if (data != null) {
			// the player leaves the program, which writes what it keeps on pause
			host.controller.pause().stop();
			Host.keepData(data);
		}
	}
}
