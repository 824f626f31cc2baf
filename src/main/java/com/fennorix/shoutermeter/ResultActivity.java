/*
 * Displays the integer score delivered in the launching intent. Its button goes back to the menu
 * by starting a fresh MainActivity rather than by finishing this screen.
 */
package com.fennorix.shoutermeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the score RecordActivity passes as "RESULT".
 */
public class ResultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		// A missing "RESULT" key reads as 0.
		int result = getIntent().getExtras().getInt("RESULT");
		TextView resultView = findViewById(R.id.tv1);
		resultView.setText(String.valueOf(result));
	}

	// Bound by android:onClick in activity_result, since RecordActivity swallows Back.
	public void BacktoMainMenu(View view) {
		Intent mIntent = new Intent(ResultActivity.this, MainActivity.class);
		startActivity(mIntent);
	}

}
