/*
 * Plays one recording chosen in PlayActivity. onCreate reads the "filename" extra, wires the Stop
 * button, and then calls Play(), which prepares the MediaPlayer synchronously, shows its length in
 * whole seconds, and starts it looping. Stop releases the player and opens MainActivity. onDestroy
 * releases whatever player is left. All three paths share the player field, which Stop sets to
 * null so the others skip it.
 */
package com.fennorix.shoutermeter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

public class SelectedPlayActivity extends Activity {

	MediaPlayer player = new MediaPlayer();
	TextView duration;
	String fname;
	TextView name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_play);
		Intent intent = getIntent();
		fname = intent.getExtras().getString("filename");

		Button stopButton = findViewById(R.id.btnStopPlayed);
		stopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Because playback loops, the player stays playing after start, so this branch is
				// normally taken. After Stop the player is gone and Stop does nothing.
				if (player != null && player.isPlaying()) {

					if (player.isPlaying()) {
						player.stop();
						player.release();
						// Setting this to null lets onDestroy skip a second release.
						player = null;
					}

					Intent mIntent = new Intent(SelectedPlayActivity.this,
							MainActivity.class);
					startActivity(mIntent);
				}

			}
		});

		Play();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.activity_selected_play, menu);
		return true;
	}

	private void Play() {
		try {
			player.setDataSource(fname);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If setDataSource failed above, prepare cannot succeed, so the catch below leaves the
		// duration unset and nothing plays.
		try {
			player.prepare();
			player.setLooping(true);
			duration = findViewById(R.id.tv_duration);
			// getDuration is in milliseconds and integer division truncates, so 12800 ms shows "12
			// seconds".
			int time = player.getDuration() / 1000;
			duration.setText(time + " seconds");
			player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving with Back instead of Stop lets go of the looping player here.
		if (player != null) {
			player.release();
		}
	}

}
