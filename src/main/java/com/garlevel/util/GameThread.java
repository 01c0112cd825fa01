package com.garlevel.util;

/**
 * The frame thread started by DrawView.threadStart: it runs DrawView.nextFrame FPS times a
 * second until stopped. FPS is also the game's count of frames in one second.
 */
public class GameThread extends Thread {

	public static final int FPS = 20;

	private final DrawView view;
	private volatile boolean running = true;

	GameThread(DrawView view) {
		super("GameThread");
		this.view = view;
		setDaemon(true);
	}

	void stopRunning() {
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		long frameTime = 1000 / FPS;
		while (running) {
			long start = System.currentTimeMillis();
			view.nextFrame();
			long wait = frameTime - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 0 ? wait : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
