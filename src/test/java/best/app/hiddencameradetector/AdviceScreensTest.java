/*
 * Moves through the advice screens as a user would: the scan screen's More button leads to the
 * sensitivity screen, and a place button leads to ContentActivity. Each step takes the intent the
 * previous activity started and builds the next activity from it. The extras checked are therefore
 * the ones the app really sends, not ones the test made up.
 */
package best.app.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class AdviceScreensTest {

	private static final String CLOSING = "Some easy steps can save you from uneasy situations";

	@Before
	public void setUp() {
		// Gives every media source a duration of 200 ms and no preparation delay, so the scan
		// screen's players can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/** The way the app joins the screens: scan screen, More, the sensitivity screen. */
	private SensitivityActivity openSensitivity() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.more).performClick();
		// getNextStartedActivity returns the intent that the More click started.
		return Robolectric.buildActivity(SensitivityActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private ContentActivity openPlace(String place, boolean suspect) {
		SensitivityActivity sensitivity = openSensitivity();
		sensitivity.suspectBox.setChecked(suspect);
		// The place buttons are found among the seek bar's siblings by their label, the same text
		// that is sent as CHOICE.
		LinearLayout screen = (LinearLayout) sensitivity.sensitivityBar.getParent();
		for (int n = 0; n < screen.getChildCount(); n++) {
			if (screen.getChildAt(n) instanceof Button && ((Button) screen.getChildAt(n)).getText().toString().equals(place))
				screen.getChildAt(n).performClick();
		}
		Intent intent = shadowOf(sensitivity).getNextStartedActivity();
		return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
	}

	private static String text(ContentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eachPlaceGivesItsAdviceInBothModes() {
		String[][] places = {
				// place, header, normal text starts, suspect text starts
				{"Changing room", "POSSIBILITY OF CAM IN CHANGING ROOM IS 19%", "Camera can be detected", "Scan for below devices"},
				{"Bathroom", "POSSIBILITY OF CAM IN BATHROOM IS 12%", "Camera can be detected", "Scan for below devices"},
				{"Bedroom", "POSSIBILITY OF CAM IN BEDROOM IS 15%", "Camera can be detected", "Scan for below devices"},
				{"Outside", "OUTSIDE YOU MIGHT BE UNDER CCTV ", "In outside world, you are more prone", "In outside world, you are not supposed"},
		};
		for (String[] place : places) {
			// Each place is opened twice, once with the box unticked and once ticked, and the
			// share button's text follows that choice.
			for (boolean suspect : new boolean[] {false, true}) {
				ContentActivity activity = openPlace(place[0], suspect);
				assertEquals(suspect, activity.suspect);
				assertEquals(place[0], activity.getTitle().toString());
				assertEquals(place[1], text(activity, R.id.where));
				String advice = text(activity, R.id.textView2);
				assertTrue(advice, advice.startsWith(suspect ? place[3] : place[2]));
				// Both modes end with the same closing sentence; trim drops any whitespace after
				// it.
				assertTrue(advice, advice.trim().endsWith(CLOSING));
				assertEquals(suspect ? "Share test results" : "Share", text(activity, R.id.button));
			}
		}
	}

	@Test
	public void noPlaceGivesABlankTitleAndOnlyTheClosingSentence() {
		// Started with no intent, so both CHOICE and SUSPECT are absent.
		ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
		assertEquals("", activity.getTitle().toString());
		assertEquals("", text(activity, R.id.where));
		assertEquals(CLOSING, text(activity, R.id.textView2).trim());
		assertFalse(activity.suspect);
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		ContentActivity activity = openPlace("Bedroom", false);
		assertTrue(((LinearLayout) activity.findViewById(R.id.ll_ad_container)).getChildAt(0) instanceof AdView);
		activity.findViewById(R.id.button).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the end of the shared text is checked, which is the store address for this package.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"https://play.google.com/store/apps/details?id=best.app.hiddencameradetector"));
	}

	@Test
	public void sensitivityBarShowsAndSavesTheSetting() {
		SensitivityActivity activity = openSensitivity();
		assertEquals(65, activity.sensitivityBar.getProgress());
		activity.sensitivityBar.setProgress(30);
		// setProgress in code fires the listener, so the value is already saved; a new activity
		// then reads it back.
		assertEquals(30, activity.getSharedPreferences("HCDETECTOR", Context.MODE_PRIVATE).getInt("Sensitivity", 65));
		SeekBar again = Robolectric.buildActivity(SensitivityActivity.class).setup().get().sensitivityBar;
		assertEquals(30, again.getProgress());
	}

	@Test
	public void textViewsUseTheirAssetFonts() {
		ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
		Typeface regular = ((TextView) activity.findViewById(R.id.textView2)).getTypeface();
		Typeface bold = ((TextView) activity.findViewById(R.id.where)).getTypeface();
		// Each view's Typeface is checked against the asset file it was loaded from, through the
		// shadow's font description.
		assertEquals("gothic.TTF", shadowOf(regular).getFontDescription().getFamilyName());
		assertEquals("GOTHICB.TTF", shadowOf(bold).getFontDescription().getFamilyName());
	}
}
