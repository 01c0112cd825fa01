package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The motion helpers reach their ends at the speeds their callers give. */
public class WalkersTest {

	/** LineWalker: pixels per update, stopping exactly on the end point. */
	@Test
	public void lineWalkerReachesItsEnd() {
		LineWalker line = new LineWalker();
		line.init(10, 20, 40, 60); // 50 pixels long
		assertEquals(10, line.getX());
		int updates = 0;
		while (!line.isOver()) {
			line.update(20);
			updates++;
		}
		assertEquals(3, updates);
		assertEquals(40, line.getX());
		assertEquals(60, line.getY());
		assertEquals(10, line.getInitialX());
		assertEquals(20, line.getInitialY());
	}

	/** LineWalkerWithtFloat: speed in 1/100 pixel, so 1920 covers 100 pixels in 6 updates. */
	@Test
	public void floatWalkerMovesInHundredthsAndResetEnds() {
		LineWalkerWithtFloat walk = new LineWalkerWithtFloat();
		walk.init(0, 0, 100, 0);
		walk.update(1920);
		assertEquals(19.2f, walk.getX(), 0.001f);
		for (int i = 0; i < 4; i++) {
			walk.update(1920);
		}
		assertFalse(walk.isOver());
		walk.update(1920);
		assertTrue(walk.isOver());
		assertEquals(100f, walk.getX(), 0f);

		walk.init(0, 0, 100, 0);
		walk.update(3000);
		walk.reset();
		assertTrue(walk.isOver());
		assertEquals(30f, walk.getX(), 0.001f);
	}

	/** ParabolicPath rises about arcHeight above the line, falls after its top, ends on the target. */
	@Test
	public void parabolicPathFallsOntoItsEnd() {
		ParabolicPath arc = new ParabolicPath();
		arc.ballInit(0, 100, 200, 100, 50);
		int top = 100;
		while (!arc.hasFall()) {
			arc.update(10);
			top = Math.min(top, arc.getY());
			// The top is halfway along: rising before it, falling after.
			assertEquals(arc.getX() > 100, arc.isFalling());
		}
		assertEquals(50, top);
		assertEquals(200, arc.getX());
		assertEquals(100, arc.getY());
	}

	/** ProjectileMotion tops out about maxHeight above its start; sin/cos are 1.0 = 16384. */
	@Test
	public void projectileTopsAtItsHeight() {
		ProjectileMotion flight = new ProjectileMotion();
		flight.initFromHeight(100, 500, 100, 65);
		flight.setUpdateSpeed(50);
		int x = flight.getX();
		while (!flight.isOnHalf()) {
			flight.update();
		}
		assertEquals(400, flight.getY(), 12);
		assertTrue(flight.getX() > x);

		assertEquals(16384, ProjectileMotion.sin(90));
		assertEquals(8192, ProjectileMotion.cos(420));
		assertEquals(-16384, ProjectileMotion.sin(-90));
	}
}
