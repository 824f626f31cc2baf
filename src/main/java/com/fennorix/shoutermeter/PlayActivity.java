/*
 * Lists recordings found directly in the external storage root. Files whose names end in
 * ".THREE_GPP" are collected into recordings, counted in a toast, and shown in a ListView through
 * an ArrayAdapter backed by that list. A tap sends the row's text as the "filename" extra to
 * SelectedPlayActivity. A long press drops the entry from the shown list.
 */
package com.fennorix.shoutermeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class PlayActivity extends Activity {

	/**
	 * Set at construction, before onCreate, and covers only the top level of the directory, not
	 * subfolders.
	 */
	File[] files = Environment.getExternalStorageDirectory().listFiles();

	ArrayList<File> recordings = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		int c = 0;
		// listFiles() gives null when storage can't be read; then nothing is listed.
		for (int i = 0; files != null && i < files.length; i++) {
			Log.d("PlayActivity", "Inside for loop!");

			// The suffix match is case-sensitive and matches what RecordActivity's createTempFile
			// uses, so "Recording123.THREE_GPP" is listed but "clip.3gp" is not.
			if (files[i].getName().endsWith(".THREE_GPP") && files[i] != null) {
				Log.d("PlayActivity", "Inside 3gp condition!");

				recordings.add(files[i]);
				// At the end of the loop, c equals recordings.size().
				c++;
			}
		}

		Toast.makeText(this, "Total files found: " + c, Toast.LENGTH_LONG).show();

		final ListView PlayList = findViewById(R.id.PlayList);
		final ArrayAdapter<File> adaptor = new ArrayAdapter<File>(this,
				android.R.layout.simple_list_item_1, recordings);
		PlayList.setAdapter(adaptor);
		PlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// simple_list_item_1 shows each File's toString(), which is its path, so the text
				// passed on is a full path that the player can open directly.
				String selectedValue = ((TextView) arg1).getText().toString();
				Intent playIntent = new Intent(PlayActivity.this,
						SelectedPlayActivity.class);
				playIntent.putExtra("filename", selectedValue);
				startActivity(playIntent);
			}
		});
		PlayList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// the adapter is backed by recordings, so this also removes the entry from it
				adaptor.remove(adaptor.getItem(arg2));
				PlayList.refreshDrawableState();
				adaptor.notifyDataSetChanged();
				Toast.makeText(PlayActivity.this,
						((TextView) arg1).getText().toString() + " deleted",
						Toast.LENGTH_LONG).show();
				// Read after the removal, so this is one less than before the long press.
				Toast.makeText(PlayActivity.this,
						"Total items found: " + recordings.size(), Toast.LENGTH_LONG)
						.show();

				// Consumed, so the tap handler does not also play the removed entry.
				return true;
			}
		});

	}

}
