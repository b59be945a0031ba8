/*
 * Starts an activity as a home screen would. It queries the app's own MAIN/LAUNCHER activities,
 * takes the entry whose class matches, and builds the activity with that intent made explicit,
 * running the full setup lifecycle. It fails the test if the screen has no launcher entry.
 */
package com.ralverel.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.fail;

/** Starts a screen the way a launcher does: from the app's MAIN/LAUNCHER entries. */
final class Launcher {

	static <T extends Activity> T start(Class<T> screen) {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (entry.activityInfo.name.equals(screen.getName())) {
				Intent intent = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
				return Robolectric.buildActivity(screen, intent).setup().get();
			}
		}
		fail("no launcher entry for " + screen.getName());
		return null;
	}
}
