package com.ralverel.tools;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MdpsActivityTest {

	@Test
	public void startsFromItsLauncherEntry() {
		MdpsActivity activity = Launcher.start(MdpsActivity.class);
		ListView colours = activity.findViewById(R.id.listview1);
		assertEquals(19, colours.getAdapter().getCount());
	}
}
