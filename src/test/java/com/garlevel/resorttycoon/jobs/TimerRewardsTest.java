package com.garlevel.resorttycoon.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.Start;
import com.garlevel.resorttycoon.menus.FunAvtarSelectionMenu;
import com.garlevel.util.GlobalStorage;

/**
 * Timer rewards: the bonus-level and fun-avatar timers, started hours ago, are due at launch and
 * take effect; with the game in the background, the next reward's alarm posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimerRewardsTest {

	@Test
	public void dueTimersTakeEffectAndTheAlarmNotifiesInTheBackground() throws Exception {
		long hour = 60 * 60 * 1000L;
		GlobalStorage storage = GlobalStorage.getInstance();
		storage.init(RuntimeEnvironment.getApplication(), true);
		// the start times the engine kept when the timers began (bonus level 1 h, fun avatar 2 h)
		storage.addValue("REWARD_TIME_SERVER_Gems", "" + (System.currentTimeMillis() - 2 * hour));
		storage.addValue("REWARD_TIME_SERVER_avtar", "" + (System.currentTimeMillis() - 3 * hour));

		Start.Host host = new Start.Host();
		Context app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// the engine starts two seconds after launch, once the reference time is taken, and goes
		// through the timers on GlobalTimer's thread: the due ones first, then the waiting ones' alarms
		for (int i = 0; i < 2000 && !(ResortTycoonCanvas.getInstance().isBonuslevelActivated()
				&& FunAvtarSelectionMenu.isFunAvtarAvilableForPlay() && !alarms.getScheduledAlarms().isEmpty()); i++) {
			host.frames(1);
			Thread.sleep(5);
		}
		assertTrue("bonus level open", ResortTycoonCanvas.getInstance().isBonuslevelActivated());
		assertTrue("fun avatar open", FunAvtarSelectionMenu.isFunAvtarAvilableForPlay());

		ResortTycoonActivity.setIsbonusLevelIntroduced(true); // met in the tutorial
		host.controller.pause().stop();
		ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
		assertNotNull("an alarm for a waiting reward", next);
		PendingIntent alarm = next.operation;
		alarm.send();
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("rewards", n.getChannelId());
		assertTrue(shadowOf(n).getContentText().toString().endsWith("are waiting for you!"));
	}
}
