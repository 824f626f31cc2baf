package com.fennorix.shoutermeter;

public final class R
{
	public static final class attr
	{
	}

	public static final class drawable
	{
		public static final int a = 0x7f020000;
		public static final int i = 0x7f020001;
		public static final int ic_launcher = 0x7f020002;
		public static final int stop = 0x7f020003;
		public static final int vdtitle = 0x7f020004;
		public static final int woodbg = 0x7f020005;
	}

	public static final class id
	{
		public static final int PlayList = 0x7f070004;
		public static final int btnStopPlayed = 0x7f07000b;
		public static final int button1 = 0x7f070001;
		public static final int button3 = 0x7f070002;
		public static final int imageView1 = 0x7f070000;
		public static final int imageView2 = 0x7f070003;
		public static final int menu_settings = 0x7f07000d;
		public static final int progressBar1 = 0x7f070005;
		public static final int textView1 = 0x7f070006;
		public static final int textView2 = 0x7f070008;
		public static final int timeTextView = 0x7f070007;
		public static final int tv1 = 0x7f070009;
		public static final int tv_countdown = 0x7f07000a;
		public static final int tv_duration = 0x7f07000c;
	}

	public static final class layout
	{
		public static final int activity_main = 0x7f030000;
		public static final int activity_play = 0x7f030001;
		public static final int activity_record = 0x7f030002;
		public static final int activity_result = 0x7f030003;
		public static final int activity_selected_play = 0x7f030004;
	}

	public static final class menu
	{
		public static final int activity_main = 0x7f060000;
		public static final int activity_play = 0x7f060001;
		public static final int activity_record = 0x7f060002;
		public static final int activity_result = 0x7f060003;
		public static final int activity_score = 0x7f060004;
		public static final int activity_selected_play = 0x7f060005;
		public static final int activity_stop = 0x7f060006;
	}

	public static final class string
	{
		public static final int app_name = 0x7f040000;
		public static final int hello_world = 0x7f040001;
		public static final int main_menu_title = 0x7f04000a;
		public static final int menu_settings = 0x7f040002;
		public static final int text_play = 0x7f040003;
		public static final int text_record = 0x7f040005;
		public static final int text_stop = 0x7f040004;
		public static final int title_BacktoMainMenu = 0x7f04000d;
		public static final int title_activity_play = 0x7f04000b;
		public static final int title_activity_record = 0x7f040006;
		public static final int title_activity_result = 0x7f04000f;
		public static final int title_activity_score = 0x7f040010;
		public static final int title_activity_selected_play = 0x7f04000e;
		public static final int title_activity_stop = 0x7f040008;
		public static final int title_play = 0x7f04000c;
		public static final int title_record = 0x7f040007;
		public static final int title_stop = 0x7f040009;
		public static final int tv_recordingTIP = 0x7f040011;
	}

	public static final class style
	{
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f050001;
	}
}
