/*
 * Reads the phone's magnetometer and turns each reading into a device guess, a graph point, an
 * indicator image and a beep. onCreate builds the banner ad, the two beep players and the
 * disclaimer and registers this activity as the sensor listener; onSensorChanged then computes the
 * field magnitude and picks one of six bands. onPause unregisters the listener and releases both
 * players, and onResume, which also runs right after onCreate, re-registers, recreates the players
 * and restores the stored mute state. The mute flag and the disclaimer flag share the HCDETECTOR
 * preferences file.
 */
package best.app.hiddencameradetector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends Activity implements SensorEventListener{

	public Sensor magneticSensor;
	public SensorManager sensorManager;
	public RunningGraphView graphView;
	public TextView deviceText;
	public TextView statusText;
	public ImageView indicatorImage;
	public MediaPlayer mp;
	public MediaPlayer mp2;
	public AdView bannerAd;
	/**
	 * Set false in onCreate when no magnetic field sensor exists; read three seconds later to show
	 * a toast.
	 */
	public boolean hasMagneticSensor=true;
	public ImageView moreButton;
	/**
	 * Mirrors the mute key in preferences; mute() flips it and writes it back.
	 */
	public boolean muted=false;
	/**
	 * Recreated and loaded in every onResume, and shown only if loaded when the More button is
	 * tapped.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Facebook Audience Network banner, 50 dp high, added to the layout container before it
		// loads.
		bannerAd = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();
		//More button opens the sensitivity screen
		moreButton = (ImageView) findViewById(R.id.more);
		moreButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				Intent in=new Intent(HomeActivity.this, SensitivityActivity.class);
				HomeActivity.this.startActivity(in);
				HomeActivity.this.finish();
				// Runs after finish and shows nothing unless an ad has loaded since the last
				// onResume.
				showInterstitialAd();
			}
		});
		graphView=(RunningGraphView)findViewById(R.id.advancedGraph);
		setTitle("Magnetometer scanning");
		mp=MediaPlayer.create(this, R.raw.beep);
		mp2=MediaPlayer.create(this, R.raw.beep);
		// The second player is louder: it beeps for the 140 to 200 band, the first for the 80 to
		// 140 camera bands.
		mp.setVolume(0.2f, 0.2f);
		mp2.setVolume(0.5f, 0.5f);
		SharedPreferences settings=getBaseContext().getSharedPreferences("HCDETECTOR", MODE_PRIVATE);
		settings.getInt("Sensitivity",65);
		boolean shown=settings.getBoolean("DesclaimerShown", false);
		// The disclaimer appears only on the first launch; the flag is committed right after show,
		// so dismissing the dialog in any way still counts as shown.
		if(!shown)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Magnetometer scanning uses magnetic sensor of your phone. Results are subject to device sensor capability and may not be accurate. User intervention is required");
			builder.setTitle("Disclaimer");
			builder.setCancelable(true);

			builder.setPositiveButton("I agree", new DialogInterface.OnClickListener()
					{ public void onClick(DialogInterface dialog, int id){ dialog.cancel();
					}
					}
					);

			SharedPreferences.Editor editor = settings.edit();
			builder.create().show();
			editor.putBoolean("DesclaimerShown",true);
			editor.commit();
		}
		deviceText=(TextView)findViewById(R.id.displaydevice);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		statusText=(TextView)findViewById(R.id.textView3);
		statusText.setTypeface(statusText.getTypeface(), Typeface.BOLD);
		indicatorImage=(ImageView)findViewById(R.id.imageView4);
		// Without a sensor no readings ever arrive, so the status label states that instead.
		if (magneticSensor!=null){
			sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
		else
		{
			hasMagneticSensor=false;
			Bundle params = new Bundle();
			params.putString("item_purchased", "Dont have magnetic sensor");
			params.putInt("item_quantity", 1);
			statusText.setText("No magnetic sensor");
		}


		//checks for magnetic sensor 3 sec after activity is created
		Handler handler= new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() { 
				warnIfNoSensor();

			}
		}, 3000);

	}
	public void warnIfNoSensor(){

		if(!hasMagneticSensor)
			Toast.makeText(getBaseContext(), "No magnetic sensor on your device", Toast.LENGTH_LONG).show();
	}

	/**
	 * Toggles between silence and the normal volumes 0.2 and 0.5, swaps the icon on the given
	 * image and commits the new state; onResume passes the mute image to apply the stored state.
	 */
	public void mute(View v){
		if(!muted) {
			muted=true;
			mp.setVolume(0.0f, 0.0f);
			mp2.setVolume(0.0f, 0.0f);
			ImageView im= (ImageView) v;
			im.setImageResource(R.drawable.mute);
			im.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		else {
			muted=false;
			mp.setVolume(0.2f, 0.2f);
			mp2.setVolume(0.5f, 0.5f);
			ImageView im= (ImageView) v;
			im.setImageResource(R.drawable.unmute);
			im.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		// store this in shared preferences
		SharedPreferences settings=getBaseContext().getSharedPreferences("HCDETECTOR", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("mute",muted);
		editor.commit();
	
	
	}
	//When user press back button
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Exceptions from unregistering or from a player in a bad state are ignored so leaving the
		// screen goes on.
		try{
			sensorManager.unregisterListener(this);
			if(mp!=null){
				mp.stop();
				mp.reset();
				mp.release();
			}
			if(mp2!=null)
			{
				mp2.stop();
				mp2.reset();
				mp2.release();
			}
		}
		catch(Exception e){
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try{
			sensorManager.unregisterListener(this);
			if(mp!=null){
				mp.stop();
				mp.reset();
				mp.release();
			}
			if(mp2!=null)
			{
				mp2.stop();
				mp2.reset();
				mp2.release();
			}


		}
		catch(Exception e){
		}
	}
	@Override
	public void onSensorChanged(SensorEvent event) {

		if (event.sensor.getType() !=Sensor.TYPE_MAGNETIC_FIELD ) return;
		// Components are rounded to whole microtesla before the magnitude is taken. Example:
		// readings 60.3, 79.6 and 0.2 round to 60, 80 and 0, giving sqrt(3600 + 6400) = 100, which
		// falls in the 80 to 120 band: the label names a camera or small speaker, the graph stays
		// green, the indicator goes to half opacity and the quieter beep plays.
		double x = Math.round(event.values[0]);
		double y = Math.round(event.values[1]);
		double z = Math.round(event.values[2]);
		double magnitude = Math.sqrt((z * z) + ((y * y) + (x * x)));
		// All bounds are exclusive. Magnitudes of exactly 45, 60 to 80, 120, 140 or 200 match no
		// branch, so the label keeps its previous text and the graph gets no point.
		int low1=80,high1=120,high2=140,ver_high=200;
		boolean cam_detected=false,high=false;
		if(statusText!=null && deviceText!=null){
			// The status label shows the magnitude truncated, so 78.6 is shown as 78.
			statusText.setText(String.valueOf((int)magnitude));

			if(magnitude>45 && magnitude<60){
				deviceText.setText("Computer / TV / Mobile detected");
				graphView.setColor(Color.rgb(50, 255, 50));
				graphView.addReading((float)magnitude);
			}
			else if(magnitude>low1 && magnitude<high1){
				deviceText.setText("Potential camera / small speaker detected");
				graphView.setColor(Color.rgb(50, 255, 50));
				graphView.addReading((float)magnitude);
				cam_detected=true;
			}
			else if(magnitude>high1 && magnitude<high2)
			{
				deviceText.setText("Potential camera detected");
				graphView.setColor(Color.rgb(250, 50, 50));
				graphView.addReading((float)magnitude);
				cam_detected=true;
			}
			else if(magnitude>high2 && magnitude<ver_high)
			{
				deviceText.setText("Potential camera / Refrigerator detected");
				graphView.setColor(Color.RED);
				graphView.addReading((float)magnitude);
				high=true;
			}
			else if(magnitude>ver_high){
				deviceText.setText("Detected high radiation");
				graphView.setColor(Color.rgb(50, 255, 50));
				graphView.addReading((float)magnitude);
			}
			else if(magnitude<45){
				deviceText.setText("No potential camera detected");
				graphView.setColor(Color.rgb(50, 255, 50));
				graphView.addReading((float)magnitude);
			}

			// A player starts only when it is not already playing, so a steady signal does not
			// restart the beep; bands outside 80 to 200 hide the indicator fully.
			if(cam_detected){
				indicatorImage.setAlpha(0.5f);
				try{
					if(!mp.isPlaying())
						mp.start();
				}catch(Exception e){}
			}
			else if(high)
			{
				indicatorImage.setAlpha(1.0f);
				try{
					if(!mp2.isPlaying())
						mp2.start();
				}catch(Exception e){}
			}
			else
				indicatorImage.setAlpha(0.0f);

		}
	}



	@Override
	public void onResume() { 
		super.onResume();
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD );
		sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
		// onResume also runs right after onCreate, so the players made there are released and
		// replaced; the fresh players get their volumes from the mute() call below.
		if(mp!=null) mp.release();
		if(mp2!=null) mp2.release();
		mp=MediaPlayer.create(this, R.raw.beep);
		mp2=MediaPlayer.create(this, R.raw.beep);
		SharedPreferences settings=getBaseContext().getSharedPreferences("HCDETECTOR", MODE_PRIVATE);
		settings.getInt("Sensitivity",65);
		ImageView mute= (ImageView) findViewById(R.id.mute);
		// invert the boolean value of muted flag from Shared preferences
		muted= !settings.getBoolean("mute", false);
		mute(mute);

		loadInterstitialAd();
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	public void loadInterstitialAd()
	{
		// A new interstitial is made on each resume; its listener only logs a successful load or
		// the failure code.
		interstitialAd = new InterstitialAd(HomeActivity.this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener(){
			@Override
			public void onAdClosed()
			{
			}
			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				Log.e("TAG Admob","The interstitial wasn't loaded yet :"+errorCode);
			}
			@Override
			public void onAdOpened()
			{
			}
			@Override
			public void onAdLoaded()
			{
				Log.e("TAG Admob","The interstitial loaded.");
			}
			@Override
			public void onAdClicked()
			{
			}
		});

	}
	public void showInterstitialAd()
	{
		// Showing is skipped, with a log line, while the ad is still loading or has failed to
		// load.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.e("TAG Admob","The interstitial wasn't loaded yet.");
		}

	}
}
