/*
 * Covers the scan screen: what magnetometer readings show, the graph, sound and mute, the
 * disclaimer, the ads, and how pause, resume and back stop things. setUp gets the sensor manager
 * and a new magnetometer. start registers that sensor or leaves it out, then takes the activity
 * through setup. read sends one event to every registered listener, so each test stands in for the
 * sensor.
 */
package best.app.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private SensorManager sensorManager;
	private Sensor magnetometer;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// A new sensor for each test; only start(true) adds it to the manager.
		magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
	}

	private ActivityController<HomeActivity> start(boolean withMagnetometer) {
		if (withMagnetometer)
			shadowOf(sensorManager).addSensor(magnetometer);
		return Robolectric.buildActivity(HomeActivity.class).setup();
	}

	private void read(float x, float y, float z) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(magnetometer).setValues(new float[] {x, y, z}).setTimestamp(1).build());
	}

	@Test
	public void startShowsTheScanScreen() {
		HomeActivity activity = start(true).get();
		assertEquals("Magnetometer scanning", activity.getTitle().toString());
		assertTrue(activity.graphView.isShown());
		assertTrue(activity.findViewById(R.id.displaydevice) instanceof CustomTextview);
		assertTrue(activity.statusText instanceof CustomTextviewBold);
		assertTrue(activity.indicatorImage.isShown());
		// The activity registers itself as the listener for the magnetometer.
		assertTrue(shadowOf(sensorManager).hasListener(activity, magnetometer));
	}

	@Test
	public void eachBandGivesItsLabelColourIndicatorAndBeep() {
		HomeActivity activity = start(true).get();
		Object[][] bands = {
				// reading, status, label, graph colour, indicator alpha, beeps, beeps louder
				{30f, "30", "No potential camera detected", Color.rgb(50, 255, 50), 0.0f, false, false},
				{50f, "50", "Computer / TV / Mobile detected", Color.rgb(50, 255, 50), 0.0f, false, false},
				{100f, "100", "Potential camera / small speaker detected", Color.rgb(50, 255, 50), 0.5f, true, false},
				{130f, "130", "Potential camera detected", Color.rgb(250, 50, 50), 0.5f, true, false},
				{150f, "150", "Potential camera / Refrigerator detected", Color.RED, 1.0f, false, true},
				{250f, "250", "Detected high radiation", Color.rgb(50, 255, 50), 0.0f, false, false},
		};
		int points = 0;
		for (Object[] band : bands) {
			// Each band's whole reading goes in z, so its magnitude equals the reading.
			read(0, 0, (Float) band[0]);
			assertEquals(band[1], activity.statusText.getText().toString());
			assertEquals(band[2], activity.deviceText.getText().toString());
			assertEquals(band[3], activity.graphView.paint.getColor());
			// Each band reading adds one point to the graph, in order.
			assertEquals(++points, activity.graphView.readings.size());
			assertEquals((Float) band[0], activity.graphView.readings.get(points - 1));
			// The indicator is hidden (0) for 30, 50 and 250, half visible (0.5) for 100 and 130,
			// and fully visible (1) for 150.
			assertEquals((Float) band[4], activity.indicatorImage.getAlpha(), 0.001f);
			// mp beeps for 100 and 130 and mp2 only for 150; the other bands play neither.
			assertEquals(band[5], activity.mp.isPlaying());
			assertEquals(band[6], activity.mp2.isPlaying());
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the beep ends
		}
		// Axes are rounded before the magnitude is taken: (30.4, 40.6, 0) gives 50.8, shown as 50.
		read(30.4f, 40.6f, 0);
		assertEquals("50", activity.statusText.getText().toString());
		assertEquals(50.8f, activity.graphView.readings.get(points), 0.01f);
		// A reading between the bands keeps the label and adds no point.
		read(0, 0, 70);
		assertEquals("70", activity.statusText.getText().toString());
		assertEquals("Computer / TV / Mobile detected", activity.deviceText.getText().toString());
		// 7 points both before and after: the 6 bands plus the rounded reading, with 70 adding
		// none.
		assertEquals(points + 1, activity.graphView.readings.size());
	}

	@Test
	public void graphDropsTheOldestReadingWhenTheWidthIsFull() {
		RunningGraphView graph = start(true).get().graphView;
		// The same limit that addReading trims to; the five extra readings push out the values 0
		// to 4.
		int fits = graph.getWidth() / RunningGraphView.STEP + 1;
		for (int n = 0; n < fits + 5; n++)
			graph.addReading(n);
		assertEquals(fits, graph.readings.size());
		// The oldest reading kept is 5, and the newest is fits + 4, the last one added.
		assertEquals(5f, graph.readings.get(0), 0);
		assertEquals(fits + 4f, graph.readings.get(fits - 1), 0);
	}

	@Test
	public void noMagnetometerSaysSoAndWarnsAfterThreeSeconds() {
		HomeActivity activity = start(false).get();
		assertEquals("No magnetic sensor", activity.statusText.getText().toString());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		// The warning toast waits three seconds on the main looper, which is why none shows right
		// after start.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("No magnetic sensor on your device", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void disclaimerShowsOnTheFirstStartOnly() {
		start(true);
		assertEquals("Disclaimer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The second start uses the preferences the first one saved, so it shows no dialog and
		// only one is ever shown.
		start(true);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void muteTogglesSoundAndIconAndSurvivesAResume() {
		ActivityController<HomeActivity> controller = start(true);
		HomeActivity activity = controller.get();
		ImageView mute = (ImageView) activity.findViewById(R.id.mute);
		assertEquals(R.drawable.unmute, shadowOf(mute.getDrawable()).getCreatedFromResId());

		mute.performClick();
		assertTrue(activity.muted);
		// Muting sets both players' volume to 0 and saves "mute" in HCDETECTOR.
		assertEquals(0.0f, shadowOf(activity.mp).getLeftVolume(), 0);
		assertEquals(0.0f, shadowOf(activity.mp2).getLeftVolume(), 0);
		assertEquals(R.drawable.mute, shadowOf(mute.getDrawable()).getCreatedFromResId());
		assertTrue(activity.getSharedPreferences("HCDETECTOR", Context.MODE_PRIVATE).getBoolean("mute", false));

		// Pause releases the players, so resume must apply the saved mute again to the ones it
		// uses afterwards.
		controller.pause().resume();
		assertTrue(activity.muted);
		assertEquals(0.0f, shadowOf(activity.mp).getLeftVolume(), 0);
		assertEquals(R.drawable.mute, shadowOf(mute.getDrawable()).getCreatedFromResId());

		mute.performClick();
		assertFalse(activity.muted);
		// Unmuted, the volumes differ: 0.2 for mp and 0.5 for mp2.
		assertEquals(0.2f, shadowOf(activity.mp).getLeftVolume(), 0);
		assertEquals(0.5f, shadowOf(activity.mp2).getLeftVolume(), 0);
		assertEquals(R.drawable.unmute, shadowOf(mute.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void moreOpensSensitivityClosesScanAndTriesTheInterstitial() {
		HomeActivity activity = start(true).get();
		ShadowLog.clear();
		activity.findViewById(R.id.more).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SensitivityActivity.class.getName(), next.getComponent().getClassName());
		// More also finishes the scan screen.
		assertTrue(activity.isFinishing());
		// No interstitial has loaded yet, so the click only logs that under the ad tag.
		assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG Admob").get(0).msg);
	}

	@Test
	public void bannerIsShownAndTheInterstitialLoadsOnEveryResume() {
		ActivityController<HomeActivity> controller = start(true);
		HomeActivity activity = controller.get();
		LinearLayout banner = (LinearLayout) activity.findViewById(R.id.banner_container);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		// Idling runs the posted interstitial check, which logs once; each resume makes a new
		// interstitial that logs again, giving two entries.
		ShadowLooper.idleMainLooper();
		assertEquals("The interstitial wasn't loaded yet :1", ShadowLog.getLogsForTag("TAG Admob").get(0).msg);
		Object first = activity.interstitialAd;
		controller.pause().resume();
		assertNotSame(first, activity.interstitialAd);
		ShadowLooper.idleMainLooper();
		assertEquals(2, ShadowLog.getLogsForTag("TAG Admob").size());
	}

	@Test
	public void pauseAndBackStopTheSensorAndThePlayers() {
		ActivityController<HomeActivity> controller = start(true);
		HomeActivity activity = controller.get();
		read(0, 0, 100);
		assertTrue(activity.mp.isPlaying());
		controller.pause();
		// Pause unregisters the activity and releases both players, which leaves them in END.
		assertFalse(shadowOf(sensorManager).hasListener(activity));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp2).getState());

		controller.resume();
		read(0, 0, 100);
		// Back does the same as pause and also finishes the activity.
		activity.onBackPressed();
		assertFalse(shadowOf(sensorManager).hasListener(activity));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp2).getState());
		assertTrue(activity.isFinishing());
	}
}
