/*
 * Robolectric test that resolves the app's launcher entry and checks that it points at the menu,
 * then clicks each menu button and confirms which screen was requested.
 */
package com.fennorix.shoutermeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensRecordAndPlay() {
		Context context = RuntimeEnvironment.getApplication();
		// Uses the manifest's launcher intent, so this fails if another activity is made the entry
		// point.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		activity.findViewById(R.id.button1).performClick();
		// getNextStartedActivity removes what it returns, so the second check sees only the Play
		// click.
		assertEquals(RecordActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button3).performClick();
		assertEquals(PlayActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

}
