/*
 * Main menu screen: after the layout is inflated, two buttons are wired so that one starts the
 * recording screen and the other starts the playback screen. The intents carry no extras, and this
 * activity stays on the back stack beneath whichever screen it starts.
 */
package com.fennorix.shoutermeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The main menu: Record opens RecordActivity and Play opens PlayActivity.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button recordButton = findViewById(R.id.button1);
		recordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MainActivity.this, RecordActivity.class));
			}
		});

		Button playButton = findViewById(R.id.button3);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MainActivity.this, PlayActivity.class));
			}
		});
	}

}
