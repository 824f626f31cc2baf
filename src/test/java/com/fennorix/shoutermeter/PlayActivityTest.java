/*
 * Robolectric tests for the playback screens, with recordings faked as empty files in the emulated
 * external storage. PlayActivity lists them and reports counts by toast, and a tapped row hands
 * its path to SelectedPlayActivity. That screen's player and Stop button are then driven through
 * paused, playing and released states, and through leaving by Back.
 */
package com.fennorix.shoutermeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

	@Test
	public void listsRecordingsAndLongPressTakesOneOffTheList() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		// Of these three files only the two .THREE_GPP ones are counted, as the toast check shows.
		new File(storage, "a.THREE_GPP").createNewFile();
		new File(storage, "b.THREE_GPP").createNewFile();
		new File(storage, "note.txt").createNewFile();
		PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
		assertEquals("Total files found: 2", ShadowToast.getTextOfLatestToast());

		ListView list = activity.findViewById(R.id.PlayList);
		// Builds the row views, so getChildAt(0) returns a real row.
		shadowOf(list).populateItems();
		// The long press must consume the event and drop the row from the adapter, while storage
		// still holds all three files afterwards.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Total items found: 1", ShadowToast.getTextOfLatestToast());
		assertEquals(3, storage.list().length);
	}

	@Test
	public void unreadableStorageListsNothing() {
		// Deleting the storage directory leaves nothing to list, and the screen must still open,
		// reporting a count of 0.
		Environment.getExternalStorageDirectory().delete();
		Robolectric.buildActivity(PlayActivity.class).setup();
		assertEquals("Total files found: 0", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappedRowPlaysOnLoopUntilStop() throws Exception {
		File recording = new File(Environment.getExternalStorageDirectory(), "a.THREE_GPP");
		recording.createNewFile();
		// The registered 7800 ms duration is shown in whole seconds, truncated to 7.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()),
				new ShadowMediaPlayer.MediaInfo(7800, 0));
		PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.PlayList);
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(recording.getPath(), play.getStringExtra("filename"));

		SelectedPlayActivity selected = Robolectric.buildActivity(SelectedPlayActivity.class, play)
				.setup().get();
		TextView duration = selected.findViewById(R.id.tv_duration);
		assertEquals("7 seconds", duration.getText().toString());
		assertTrue(selected.player.isLooping());

		MediaPlayer player = selected.player;
		// While the player is paused, Stop does nothing and no screen is started.
		player.pause();
		selected.findViewById(R.id.btnStopPlayed).performClick();
		assertNull(shadowOf(selected).getNextStartedActivity());
		// Once the player is playing, Stop releases it into END and returns to the menu.
		player.start();
		selected.findViewById(R.id.btnStopPlayed).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(MainActivity.class.getName(),
				shadowOf(selected).getNextStartedActivity().getComponent().getClassName());
		// back on this screen later, Stop again: a released player is not asked whether it plays
		shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		selected.findViewById(R.id.btnStopPlayed).performClick();

		// A second screen left by Back and then torn down must still end with its player released.
		ActivityController<SelectedPlayActivity> left = Robolectric.buildActivity(
				SelectedPlayActivity.class, play).setup();
		left.get().onBackPressed();
		left.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(left.get().player).getState());
	}

}
