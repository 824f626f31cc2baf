/*
 * Starts the result screen with a known score and checks that the text view shows it. It then
 * clicks the view beside it and expects a new MainActivity to be started.
 */
package com.fennorix.shoutermeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	@Test
	public void showsResultAndGoesBackToMainMenu() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("RESULT", 1234);
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup()
				.get();

		TextView result = activity.findViewById(R.id.tv1);
		assertEquals("1234", result.getText().toString());
		((ViewGroup) result.getParent()).getChildAt(1).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

}
