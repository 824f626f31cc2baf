package com.fennorix.shoutermeter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("HandlerLeak")
public class RecordActivity extends Activity {

	MediaRecorder recorder = new MediaRecorder();
	String filePath = null;
	private static ProgressBar pb;
	private TextView tview;
	int maxAmp = 0;
	int currentValue = 0;
	AtomicBoolean ContinueThread = new AtomicBoolean(false);
	private boolean threadRun = true;

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);

		pb = findViewById(R.id.progressBar1);
		// Samples are 16-bit, so getMaxAmplitude returns at most Short.MAX_VALUE (32767).
		pb.setMax(Short.MAX_VALUE);
		tview = findViewById(R.id.timeTextView);

		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Log.d("RecordActivity . . . creating file", "FILE CANT BE MADE!!!");
		} else {
			File file = null;
			try {
				file = File.createTempFile("Recording", ".THREE_GPP",
						Environment.getExternalStorageDirectory());
			} catch (IOException e) {
				e.printStackTrace();
				finish();
				return;
			}
			Log.d("RecordActivity . . . creating file", "FILE HAS BEEN MADE!!!");
			Log.d("RecordActivity...inside onCreate", file.getPath());
			// MediaRecorder needs this order: source, then format, then encoder and output file,
			// all before prepare().
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(file.getPath());
			recorder.getMaxAmplitude();
			filePath = file.getPath();
		}
		Record();

		// Started after Record() so the sampling loop reads a running recorder, or does nothing
		// when Record() could not start one.
		thread.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_record, menu);
		return true;
	}

	// Samples the amplitude every 100 ms for 20 seconds and posts it to the handler
	private Thread thread = new Thread(new Runnable() {
		@Override
		public void run() {
			if (threadRun) {

				long time = System.currentTimeMillis() + 20000;
				Bundle b = new Bundle();
				int maximum = 0;
				// Sent as COUNTDOWN_END so the handler can show time left. For example, 20000 ms
				// minus 7500 ms elapsed gives 12500 ms, shown as "00:12".
				long countdownEnd = System.currentTimeMillis() + 20000;

				while (System.currentTimeMillis() < time) {
					// Each send needs a new Message; a sent Message is owned by the queue.
					Message msg = Message.obtain(handler);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Returns the peak since the previous call, so each value covers about the
					// last 100 ms.
					maxAmp = recorder.getMaxAmplitude();
					if (maximum < maxAmp) {
						maximum = maxAmp;
					}
					long now = System.currentTimeMillis();
					b.putInt("MAXAMP", maxAmp);
					b.putLong("NOW", now);
					b.putLong("COUNTDOWN_END", countdownEnd);
					msg.setData(new Bundle(b));
					// A reading taken at or past the deadline only counts toward the peak, which the
					// final message below sends.
					if (now < countdownEnd) {
						handler.sendMessage(msg);
					}
				}
				if (System.currentTimeMillis() >= time) {
					Message msg = Message.obtain(handler);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					maxAmp = recorder.getMaxAmplitude();
					if (maximum < maxAmp) {
						maximum = maxAmp;
					}
					long now = System.currentTimeMillis();
					b.putInt("MAXAMP", maximum);
					b.putLong("NOW", now);
					b.putLong("COUNTDOWN_END", countdownEnd);
					msg.setData(new Bundle(b));
					handler.sendMessage(msg);
				}
			}
		}
	});

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Only the thread's final message, sent after the loop, carries NOW at or past
			// COUNTDOWN_END. That message triggers the stop branch.
			if ((msg.getData().getLong("NOW") < msg.getData().getLong(
					"COUNTDOWN_END"))) {
				int t = msg.getData().getInt("MAXAMP");
				int timeLeft = (int) (msg.getData().getLong("COUNTDOWN_END") - msg.getData()
						.getLong("NOW"));
				// Seconds are not zero-padded, so 9500 ms shows as "00:9".
				tview.setText("00:" + timeLeft / 1000);
				if (t <= pb.getMax()) {
					pb.setProgress(t);
				} else {
					Toast.makeText(RecordActivity.this, "Outside bounds",
							Toast.LENGTH_SHORT).show();
				}
			}
			if (msg.getData().getLong("NOW") >= msg.getData().getLong(
					"COUNTDOWN_END")) {
				recorder.stop();
				recorder.release();
				int t = msg.getData().getInt("MAXAMP");
				Intent ResultIntent = new Intent(RecordActivity.this,
						ResultActivity.class);
				// RESULT is the final message's MAXAMP, the peak of the whole recording.
				ResultIntent.putExtra("RESULT", t);
				startActivity(ResultIntent);
			}
		}

	};

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
		thread.interrupt();
	}

	public void onPause() {
		super.onPause();
		// Interrupting only cuts the current sleep short. The loop checks only the clock, so
		// sampling goes on until the deadline.
		thread.interrupt();
	}

	private void Record() {
		try {
			recorder.prepare();
			recorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			threadRun = false;
			finish();
		} catch (IOException e) {
			e.printStackTrace();
			threadRun = false;
			finish();
		}

	}

	@Override
	public void onBackPressed() {
		// Back is swallowed here and in onKeyDown, so the screen can't be left mid-recording.
		return;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

}
