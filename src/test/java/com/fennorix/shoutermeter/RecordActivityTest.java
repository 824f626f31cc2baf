/*
 * Robolectric tests for the recording screen, with MediaRecorder replaced by a shadow whose
 * amplitude readings come from a blocking queue that the test fills. The recorder is read from its
 * own thread, which posts each reading to the main looper, so feed() puts one value, waits for the
 * message and then runs it. Simulated time is advanced with idleFor to pass the twenty-second
 * deadline, after which the result screen must receive the peak reading.
 */
package com.fennorix.shoutermeter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.LinkedTransferQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fennorix.shoutermeter", shadows = RecordActivityTest.ShadowMicrophone.class)
public class RecordActivityTest {

	// Hands the recorder one reading at a time, so each message of the thread carries a known one.
	@Implements(MediaRecorder.class)
	public static class ShadowMicrophone extends ShadowMediaRecorder {
		/**
		 * Shared by the test and the recorder thread; take() blocks that thread until the test
		 * supplies a value.
		 */
		static final LinkedTransferQueue<Integer> readings = new LinkedTransferQueue<Integer>();

		// As on a phone, a recorder with no output file can't be prepared.
		@Implementation
		protected void prepare() {
			if (getOutputPath() == null) {
				throw new IllegalStateException();
			}
			super.prepare();
		}

		@Implementation
		protected int getMaxAmplitude() {
			try {
				return readings.take();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private void feed(int reading) throws InterruptedException {
		ShadowMicrophone.readings.put(reading);
		// Busy-waits until the recorder thread has posted its message, since the looper stays idle
		// until then.
		while (shadowOf(getMainLooper()).isIdle()) {
			Thread.sleep(10);
		}
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void recordsTwentySecondsIntoExternalStorageThenShowsTheResult() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// onCreate reads the recorder once itself
		ShadowMicrophone.readings.put(0);
		RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
		TextView timeLeft = activity.findViewById(R.id.timeTextView);
		ProgressBar level = activity.findViewById(R.id.progressBar1);

		feed(1000);
		assertEquals(1000, level.getProgress());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(7500));
		feed(32767);
		// 7.5 s into a 20-second run leaves 12.5 s, which is shown as 00:12.
		assertEquals("00:12", timeLeft.getText().toString());
		assertEquals(32767, level.getProgress());
		// two messages queued before the screen takes either: each keeps its own reading
		ShadowMicrophone.readings.put(2000);
		ShadowMicrophone.readings.put(3000);
		// Waits until both readings are taken and the thread is blocked on a third, so two
		// messages are queued.
		while (!ShadowMicrophone.readings.isEmpty() || !ShadowMicrophone.readings.hasWaitingConsumer()) {
			Thread.sleep(10);
		}
		// Runs only the first message, whose progress must be 2000 rather than the later 3000.
		shadowOf(getMainLooper()).runOneTask();
		assertEquals(2000, level.getProgress());
		shadowOf(getMainLooper()).idle();
		activity.onBackPressed();
		// Back is ignored while recording is under way.
		assertFalse(activity.isFinishing());

		// The earlier 7.5 s plus these 13 s pass the 20-second mark.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(13000));
		// the reading past the deadline, then the one the final message carries with the peak
		ShadowMicrophone.readings.put(5000);
		feed(200);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		// 32767 is the highest of all the readings fed, 5000 included.
		assertEquals(32767, result.getIntExtra("RESULT", -1));

		Robolectric.buildActivity(PlayActivity.class).setup();
		assertEquals("Total files found: 1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutStorageTheScreenCloses() {
		// Storage state is left unset here, and the screen must finish at once.
		RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
		assertTrue(activity.isFinishing());
	}

}
