/*
 * Tests the colour-palette screen started from its launcher entry, where listview1 lists base
 * colours and listview2 the shades of the chosen one. Helpers build a fresh row view per position
 * and read its swatch fill from the gradient inside linear2's ripple background, its texts, and
 * whether imageview1's mark is visible. assertShades checks every shade row against a fixed name
 * order, its hex against its fill, its black or white text and its mark. Tests click, or
 * long-press, rows and check the title, the marks, the shades and the clipboard.
 */
package com.ralverel.tools;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MdpsActivityTest {

	/**
	 * The expected shade order. A ten-shade palette matches the first ten names, ending at 900,
	 * because assertShades reads only the first count entries.
	 */
	private static final List<String> SHADES = Arrays.asList("50", "100", "200", "300", "400", "500", "600", "700", "800", "900", "A100", "A200", "A400", "A700");

	private MdpsActivity activity;
	private ListView colours;
	private ListView shades;

	/**
	 * Each test gets a newly launched screen, so the default selection is the first colour.
	 */
	@Before
	public void startFromLauncher() {
		activity = Launcher.start(MdpsActivity.class);
		colours = activity.findViewById(R.id.listview1);
		shades = activity.findViewById(R.id.listview2);
	}

	/**
	 * Passing no convertView makes the adapter build a new row, which reflects its current state
	 * rather than a recycled view.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The fill under the ripple that the adapters give a row's linear2. */
	private static GradientDrawable swatch(View row) {
		// Layer 0 of the ripple is the fill. The casts fail if the background is not a ripple over
		// a GradientDrawable.
		return (GradientDrawable) ((RippleDrawable) row.findViewById(R.id.linear2).getBackground()).getDrawable(0);
	}

	private static int fill(View row) {
		return swatch(row).getColor().getDefaultColor();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static boolean marked(View row) {
		return row.findViewById(R.id.imageview1).getVisibility() == View.VISIBLE;
	}

	/** Checks every shade row: its fill, name, hex, its text colour (black for the names given) and its mark. */
	private void assertShades(int count, String firstHex, List<String> blackText) {
		assertEquals(count, shades.getAdapter().getCount());
		assertEquals(firstHex, text(row(shades, 0), R.id.textview2));
		for (int i = 0; i < count; i++) {
			View row = row(shades, i);
			String name = text(row, R.id.textview1);
			assertEquals(SHADES.get(i), name);
			// Parses the displayed hex and requires it to equal the fill, so the label and the
			// swatch must agree.
			assertEquals(Color.parseColor(text(row, R.id.textview2)), fill(row));
			int textColour = blackText.contains(name) ? Color.BLACK : Color.WHITE;
			assertEquals(name, textColour, ((TextView) row.findViewById(R.id.textview1)).getCurrentTextColor());
			assertEquals(name, textColour, ((TextView) row.findViewById(R.id.textview2)).getCurrentTextColor());
			// In every palette tested, exactly the 500, 700 and A200 rows carry the mark, and only
			// where those rows exist.
			assertEquals(name, Arrays.asList("500", "700", "A200").contains(name), marked(row));
		}
	}

	@Test
	public void startsFromItsLauncherEntry() {
		// Idles the main looper so any posted setup work has run before the lists are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(19, colours.getAdapter().getCount());
		assertEquals(Color.parseColor("#F44336"), fill(row(colours, 0)));
		assertEquals(Color.parseColor("#607D8B"), fill(row(colours, 18)));
		float radius = swatch(row(colours, 0)).getCornerRadii()[0];
		// Expects 30 dp rounded to whole pixels: at density 1.5 this is (int)(45 + 0.5) = 45, and
		// at density 1 it is 30.
		assertEquals((int) (30 * activity.getResources().getDisplayMetrics().density + 0.5), radius, 0);
		assertTrue(marked(row(colours, 0)));
		// Only the first colour is marked at start; the other 18 rows must be unmarked.
		for (int i = 1; i < 19; i++) {
			assertFalse(marked(row(colours, i)));
		}
		assertShades(14, "#FFEBEE", Arrays.asList("50", "100", "200", "300", "A100"));
		TextView title = activity.findViewById(R.id.textview1);
		assertEquals("红色/Red", title.getText().toString());
		// The title font comes from the asset path fonts/poppins.ttf.
		assertEquals("fonts/poppins.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
		// Each list must be wrapped in a SmartRefreshLayout, which itself sits inside the linear
		// container given here.
		assertTrue(colours.getParent() instanceof SmartRefreshLayout && colours.getParent().getParent() == activity.findViewById(R.id.linear2));
		assertTrue(shades.getParent() instanceof SmartRefreshLayout && shades.getParent().getParent() == activity.findViewById(R.id.linear3));
		// Both lists must have laid-out child views, not just adapters.
		assertTrue(colours.getChildCount() > 0 && shades.getChildCount() > 0);
	}

	@Test
	public void pickingABaseColourMarksItAndShowsItsShades() {
		// Picking position 4 moves the single mark, animates the title with a scale and swaps in
		// that colour's 14 shades.
		colours.performItemClick(row(colours, 4), 4, 4);
		assertTrue(marked(row(colours, 4)));
		assertFalse(marked(row(colours, 0)));
		TextView title = activity.findViewById(R.id.textview1);
		assertEquals("靛蓝/Indigo", title.getText().toString());
		assertTrue(title.getAnimation() instanceof ScaleAnimation);
		assertShades(14, "#E8EAF6", Arrays.asList("50", "100", "200", "A100"));
	}

	@Test
	public void aTenShadeColourReplacesTheShadesWithoutTheAccents() {
		// Position 17 has only ten shades, so the list must shrink to 10 rows with no accent
		// shades left over from before.
		colours.performItemClick(row(colours, 17), 17, 17);
		assertEquals("灰色/Grey", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
		assertShades(10, "#FAFAFA", Arrays.asList("50", "100", "200", "300", "400", "500"));
	}

	@Test
	public void longPressingAShadeCopiesItsHex() {
		// Row 1 of the default palette is shade 100. Long-pressing its linear2 copies the hex to
		// the clipboard and shows it, with a suffix, in a custom toast.
		row(shades, 1).findViewById(R.id.linear2).performLongClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("#FFCDD2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("#FFCDD2复制成功", text(ShadowToast.getLatestToast().getView(), R.id.textview1));
	}
}
