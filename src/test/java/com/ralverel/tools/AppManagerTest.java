/*
 * Runs one set of Robolectric tests against both app-manager screens, with the class supplied per
 * run by the parameter list. Before each test a demo package is registered in the shadow
 * PackageManager, with a temp file as its source, a resolvable icon and a launcher entry, and
 * external storage is marked mounted. Each test launches the screen through Launcher, granting
 * storage permissions first if asked. It idles the main looper until the background scan puts the
 * demo row in listview1, then clicks that row to get the sheet dialog. Sheet actions are checked
 * through started intents, toasts, dialogs and files under external storage.
 */
package com.ralverel.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both versions of the app manager, each started from its launcher entry. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppManagerTest {

	/**
	 * The package registered in setup, looked up in the list by its package-name text and used in
	 * the expected backup file name.
	 */
	private static final String PKG = "com.example.demo";
	/**
	 * The permission set that start grants, and that the permission test expects in the screen's
	 * request, in this order.
	 */
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * The name pattern "{0}" labels each run with the first element of its row.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// Each row is a label and the activity class; the constructor keeps only the class.
		return Arrays.asList(new Object[][]{{"ApkActivity", ApkActivity.class}, {"AppActivity", AppActivity.class}});
	}

	/**
	 * The screen under test; the sheet-background test branches on it because the two screens draw
	 * the sheet differently.
	 */
	private final Class<? extends Activity> screen;
	/**
	 * The demo app's sourceDir. Extraction copies from it, and the failure test deletes it and
	 * then turns the path into a directory.
	 */
	private File apk;
	/**
	 * The exact drawable the shadow PackageManager returns for the demo icon id; tests use
	 * assertSame so the screens must show this object itself.
	 */
	private BitmapDrawable icon;

	/**
	 * The label is used only by the runner to name the run.
	 */
	public AppManagerTest(String name, Class<? extends Activity> screen) {
		this.screen = screen;
	}

	/**
	 * Runs before every test, so each test sees a freshly registered demo app and a new temp file.
	 */
	@Before
	public void installDemoApp() throws Exception {
		apk = File.createTempFile("demo", ".apk");
		// A few fixed bytes, so that the extract test can compare the copy byte for byte with this
		// file.
		Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4, 42});
		PackageInfo info = new PackageInfo();
		info.packageName = PKG;
		info.versionName = "1.2";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = PKG;
		// The label that both the list row and the sheet are expected to show.
		info.applicationInfo.nonLocalizedLabel = "演示";
		// Points the app's source at the temp file, so extraction reads from the file this test
		// controls.
		info.applicationInfo.sourceDir = apk.getPath();
		// The icon resource id. It is mapped to `icon` for this package below, so loading the
		// app's icon yields that drawable.
		info.applicationInfo.icon = 0x7f7f0001;
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).installPackage(info);
		icon = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(pm).addDrawableResolution(PKG, 0x7f7f0001, icon);
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = PKG;
		launcher.activityInfo.name = PKG + ".Main";
		// A launcher entry scoped to the demo package; the sheet's Open action needs it, and one
		// test removes it to check the case without it.
		shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), launcher);
		// Mounted storage lets extraction pass its storage check; the extract-failure test
		// switches this off and back on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Permissions must be granted before Launcher.start, because start runs the full setup
	 * lifecycle where the screen checks and requests them.
	 */
	private Activity start(boolean granted) {
		if (granted) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		}
		return Launcher.start(screen);
	}

	/** Idles the main looper, where the app's background threads post their results, until done holds. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Bounded at 1000 rounds of about 10 ms, so roughly ten seconds. On timeout it returns
		// without failing, which leaves the assertion to the caller.
		for (int tries = 0; tries < 1000 && !done.getAsBoolean(); tries++) {
			// Sleeping gives the background thread time to post its result before the looper is
			// idled.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Builds a fresh row view for each position and returns the first whose package-name text
	 * equals pkg, or -1 when none does.
	 */
	private static int rowOf(ListView list, String pkg) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (pkg.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textview2)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** Waits for the background scan to put the row of pkg in the list. */
	private static int waitForRow(Activity activity, String pkg) throws InterruptedException {
		ListView list = activity.findViewById(R.id.listview1);
		idleUntil(() -> rowOf(list, pkg) >= 0);
		// Computed again because idleUntil gives no result and may have stopped on its limit.
		int row = rowOf(list, pkg);
		assertTrue("the installed app never reached the list", row >= 0);
		return row;
	}

	/**
	 * Clicks the demo row with its position as both position and id. It returns the latest dialog,
	 * on the assumption that the click shows the sheet before returning.
	 */
	private Dialog openSheet(Activity activity, String pkg) throws InterruptedException {
		ListView list = activity.findViewById(R.id.listview1);
		int row = waitForRow(activity, pkg);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Reads the text of a toast that uses a custom view with textview1; plain-text toasts are read
	 * with getTextOfLatestToast instead.
	 */
	private static String customToastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textview1)).getText().toString();
	}

	private static File backup() {
		// Expected backup location: a fixed folder under external storage, with the file named
		// package_version.apk, which here is com.example.demo_1.2.apk.
		return new File(Environment.getExternalStorageDirectory(), "ralverel/安装包/" + PKG + "_1.2.apk");
	}

	/**
	 * Right after launch the list is visible and the latest dialog is the loading ProgressDialog
	 * with its message.
	 */
	@Test
	public void startsFromItsLauncherEntry() {
		Activity activity = start(true);
		assertTrue(activity.findViewById(R.id.listview1).isShown());
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("加载中，请稍等", shadowOf(loading).getMessage().toString());
	}

	@Test
	public void listsEachInstalledAppThenClosesTheDialog() throws Exception {
		Activity activity = start(true);
		ListView list = activity.findViewById(R.id.listview1);
		View row = list.getAdapter().getView(waitForRow(activity, PKG), null, list);
		// assertSame proves the row shows the drawable resolved from the PackageManager, not
		// another decoded copy.
		assertSame(icon, ((ImageView) row.findViewById(R.id.imageview1)).getDrawable());
		assertEquals("演示", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
		assertEquals("1.2", ((TextView) row.findViewById(R.id.textview3)).getText().toString());
		// The latest dialog is still the loading one, and it must have been dismissed once the row
		// appeared.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Without a grant the screen requests both permissions with request code 1000 and sets no
	 * adapter until answered. A denial still leads to the list loading.
	 */
	@Test
	public void asksForBothPermissionsAndLoadsWhateverTheAnswer() throws Exception {
		Activity activity = start(false);
		assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertNull(((ListView) activity.findViewById(R.id.listview1)).getAdapter());
		activity.onRequestPermissionsResult(1000, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		waitForRow(activity, PKG);
	}

	/**
	 * The sheet shows the app's label and icon, and imageview2 closes it.
	 */
	@Test
	public void sheetShowsTheAppAndItsCloseImageClosesIt() throws Exception {
		Dialog sheet = openSheet(start(true), PKG);
		assertTrue(sheet.isShowing());
		assertEquals("演示", ((TextView) sheet.findViewById(R.id.textview1)).getText().toString());
		assertSame(icon, ((ImageView) sheet.findViewById(R.id.imageview1)).getDrawable());
		Drawable background = sheet.findViewById(R.id.linear1).getBackground();
		if (screen == ApkActivity.class) {
			// Radii come as four x/y pairs, top-left, top-right, bottom-right, bottom-left, so
			// indices 0 and 2 are the top x radii (rounded) and 4 and 6 the bottom ones (square).
			float[] radii = ((GradientDrawable) background).getCornerRadii();
			assertTrue(radii[0] > 0 && radii[2] > 0 && radii[4] == 0 && radii[6] == 0);
			assertEquals(0xFFFFFFFF, ((GradientDrawable) background).getColor().getDefaultColor());
		} else {
			assertEquals(0xFFFFFFFF, ((ColorDrawable) background).getColor());
		}
		sheet.findViewById(R.id.imageview2).performClick();
		// Idles the main looper so any posted dismissal work runs before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(sheet.isShowing());
	}

	/**
	 * Each sheet row starts its own intent: linear5 launches the app, linear6 asks to uninstall it
	 * and linear7 opens its settings details page.
	 */
	@Test
	public void sheetOpensUninstallsAndShowsDetailsOfTheApp() throws Exception {
		Activity activity = start(true);
		Dialog sheet = openSheet(activity, PKG);
		sheet.findViewById(R.id.linear5).performClick();
		// getNextStartedActivity removes the intent it returns, so the three checks must follow
		// the three clicks in the same order.
		assertEquals(PKG, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
		sheet.findViewById(R.id.linear6).performClick();
		Intent uninstall = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:" + PKG), uninstall.getData());
		sheet.findViewById(R.id.linear7).performClick();
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
		assertEquals(Uri.parse("package:" + PKG), details.getData());
	}

	@Test
	public void openStartsNothingForAnAppWithoutALaunchActivity() throws Exception {
		// The launcher entry is removed before the screen starts, so the demo app has no launch
		// activity at all.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG), PKG);
		Activity activity = start(true);
		openSheet(activity, PKG).findViewById(R.id.linear5).performClick();
		// Open must start nothing rather than failing or starting some other activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * An 8-byte file already sits at the backup path. The extracted file must equal the 5-byte apk
	 * afterwards, so the earlier copy must be replaced, not kept or appended to.
	 */
	@Test
	public void extractsTheApkReplacingAnEarlierCopy() throws Exception {
		backup().getParentFile().mkdirs();
		Files.write(backup().toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
		openSheet(start(true), PKG).findViewById(R.id.linear8).performClick();
		assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(backup().toPath()));
		assertEquals("提取成功", customToastText());
	}

	@Test
	public void extractStopsWithItsOwnToastWhenStorageOrTheApkIsMissingOrTheCopyFails() throws Exception {
		Dialog sheet = openSheet(start(true), PKG);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		sheet.findViewById(R.id.linear8).performClick();
		assertEquals("sd卡未识别", ShadowToast.getTextOfLatestToast());
		// Storage is remounted first so the second click gets past the storage check and reaches
		// the apk check.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(apk.delete());
		sheet.findViewById(R.id.linear8).performClick();
		assertEquals("app路径不存在", ShadowToast.getTextOfLatestToast());
		// A missing apk must stop the action before any backup file is created.
		assertFalse(backup().exists());
		// A directory at the apk path passes the existence check but cannot be copied as a file,
		// so this click reaches the copy failure.
		assertTrue(apk.mkdir());
		sheet.findViewById(R.id.linear8).performClick();
		assertEquals("提取失败", customToastText());
	}

	/**
	 * Uses the tested app's own row, whose icon is an AdaptiveIconDrawable. The icon is saved as a
	 * PNG from a background task, scanned into the media store and reported with a custom toast.
	 */
	@Test
	public void savesTheAppsOwnAdaptiveIconAsPngThenScansIt() throws Exception {
		Dialog sheet = openSheet(start(true), "com.ralverel.tools");
		Drawable ownIcon = ((ImageView) sheet.findViewById(R.id.imageview1)).getDrawable();
		assertTrue(ownIcon instanceof AdaptiveIconDrawable);
		sheet.findViewById(R.id.linear9).performClick();
		ProgressDialog saving = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("保存中，请稍等...", shadowOf(saving).getMessage().toString());
		// Saving runs off the main thread, so the test waits for the toast that reports
		// completion.
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已保存到本地", customToastText());
		File[] saved = new File(Environment.getExternalStorageDirectory(), "ralverel/软件图标").listFiles();
		assertEquals(1, saved.length);
		// The file name must be App- followed by four digits and five dash-separated two-digit
		// groups, with a .png extension.
		assertTrue(saved[0].getName(), saved[0].getName().matches("App-\\d{4}(-\\d\\d){5}\\.png"));
		Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
		// The PNG must keep the icon's intrinsic size, so the adaptive icon is drawn at full size
		// rather than scaled.
		assertEquals(ownIcon.getIntrinsicWidth(), png.getWidth());
		assertEquals(ownIcon.getIntrinsicHeight(), png.getHeight());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
	}

	/**
	 * Clicks each ImageView child of the toolbar, where the navigation button sits, and expects
	 * the screen to finish.
	 */
	@Test
	public void upArrowLeavesTheScreen() {
		Activity activity = start(true);
		Toolbar toolbar = activity.findViewById(R.id._toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageView) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(activity.isFinishing());
	}
}
