/*
 * Shows advice about where a hidden camera might sit in the room type named by the launching
 * intent, with an AdMob banner on top and a button that opens the system share sheet. onCreate
 * does all the work in order: it inserts the banner, reads the CHOICE and SUSPECT extras, picks a
 * headline and an HTML body from a switch on the room name, renders them, wires the button and
 * schedules onDelayComplete three seconds later. The suspect flag switches each room between a
 * list of places to look and a list of precautions for each place.
 */
package best.app.hiddencameradetector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ContentActivity extends Activity {

	public LinearLayout adContainer; // Advertisement
	/**
	 * True only when the intent carries the extra SUSPECT with exactly the value T; it selects the
	 * precaution text for each room and relabels the button.
	 */
	public boolean suspect=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		// The container is emptied before the banner is added, so it holds a single ad view.
		adContainer = (LinearLayout) findViewById(R.id.ll_ad_container); 
		AdView admobBannerAd = new AdView(this);
		// SMART_BANNER takes the screen width and picks its height from the screen size.
		admobBannerAd.setAdSize(AdSize.SMART_BANNER);
		admobBannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		admobBannerAd.loadAd(adRequest);
		if (adContainer != null) {
			adContainer.removeAllViews();
		}
		adContainer.addView(admobBannerAd);

		Bundle extras=getIntent().getExtras();
		String name="";
		String choice;
		TextView ob;
		TextView tdata;

		// Without extras the choice is the empty string, which matches no case, so the title and
		// headline stay empty and the body holds only the closing sentence appended below.
		if(extras!=null){
			choice=extras.getString("CHOICE");
			// Calling equals on the literal means a missing SUSPECT extra gives false instead of
			// an exception.
			if("T".equals(extras.getString("SUSPECT")))
				suspect=true;
		}
		else
			choice="";
		setTitle(choice);
		String AE = "";
		// Cases match the exact room name, case sensitive; any other name leaves name and AE
		// empty. The percentages in the headlines are fixed text, not computed.
		switch(choice){

		case "Changing room":
			// For Changing room the headline reads POSSIBILITY OF CAM IN CHANGING ROOM IS 19%.
			name = "POSSIBILITY OF CAM IN "+choice.toUpperCase()+" IS 19%" ;
			if(!suspect){

				AE = "Camera can be detected from its lens.Any aperture that has reflection can be a lens.<br> <br>" +
						"Possible suspicious devices inside Changing rooms are" +
						" <br>" +
						"1. Mirror <br><br>" +
						" 2. Hanger <br><br> " +
						"3. Ceiling / Smoke detector <br><br><br><br> " +
						"<p>" +
						" Do not forget to have a look around ceiling, abnormal structures and useless objects around" +
						"</p><br><br>Click below to find remedy";
			}
			else{

				AE="Scan for below devices (For manual scan, scan for lens looking part over below devices)<br><br>"+
						"1. Mirror -Touch the mirror. Do you feel any gap between your finger and its reflection? If NO, there could be camera behind the mirror glass.Report immediately or change the room. "+"<br><hr>"+
						"<br> 2. Hanger - Check for lens looking aperture for hanger especially screw looking objects. Put cloths covering all the screws  "+"<br><hr>"+
						"<br> 3. Ceiling / Smoke detector -  Apply sticker/sellotape over the viewable part of the detector."+"" +
						" <br><br><br><br> <p>If you find anything suspicious, leave immediately and complaint to the authority.</p>";
			}
			break;

		case "Bathroom":
			name = "POSSIBILITY OF CAM IN "+choice.toUpperCase()+" IS 12%";
			if(!suspect){

				AE = "Camera can be detected from its lens.Any aperture that has reflection can be a lens.<br> <br>" +
						"Possible suspicious devices inside bathroom are <br>" +
						"1. Water heater <br><br>" +
						" 2. Mirror <br><br> " +
						"3. Ceiling / Smoke detector <br><br>" +
						" 4. Lamps or bulbs <br><br> " +
						"5. Hair dryer <br><br> " +
						"6. Fancy electronic that need power supply or battery<br><br>" +
						" <p> Check for the lens inside these devices. Do not forget to have a look around ceiling, abnormal structures and " +
						"useless objects that normally not kept inside bathrooms</p><br><br>Click below to find remedy";
			}
			else{

				AE="Scan for below devices (For manual scan, scan for lens looking part over below devices)<br><br>"+
						"1. Water heater - Precaution :  Turn off heater and then bath "+"<br><hr>"+
						"<br> 2. Mirror -Precaution : Touch the mirror. Do you feel any gap between your finger and its reflection? If NO,there could be camera behind the mirror glass "+"<br><hr>"+
						"<br> 3. Ceiling / Smoke detector -Precaution :  Apply sticker/sellotape over the viewable part of the detector  "+"<br><hr>"+
						"<br> 4. Lamps or bulbs -Precaution : Can't do much. Use curtains whenever possible" +
						"<br><br> <p>If you find anything even if suspicious, complaint to the authority.</p>";
			}

			break;

		case "Bedroom":
			name = "POSSIBILITY OF CAM IN "+choice.toUpperCase()+" IS 15%";
			if(!suspect){

				AE = "Camera can be detected from its lens.Any aperture that has reflection can be a lens.<br> <br> " +
						"Check for lens inside following equipments<br>" +
						"1. Smoke Detector <br><br>" +
						" 2. Air Conditioner <br><br>" +
						" 3. Television <br><br>" +
						" 4. Night lamp <br><br> " +
						"5. Flower pot <br><br>" +
						" 6. Coffee maker<br><br> " +
						"<p> This is not it! Also check for camera lens near by paintings, cupboard and drawers.<p><br><br>Click below to find remedy";
			}
			else{
				AE="Scan for below devices (For manual scan, scan for lens looking part over below devices)<br><br>"+
						"1. Smoke Detector - Precaution : Apply sticker/sellotape over the viewable part of the detector "+"<br><hr>"+
						"<br> 2. Air Conditioner - Precaution : If possible use fans and turn off the AC. Turn rotating blades OFF.  "+"<br><hr>"+
						"<br> 3. Television - Precaution : Turn off main supply. Keep objects front of the lens looking pat of the TV. "+"<br><hr>"+
						"<br> 4. Night lamp - Precaution : Keep it off or change its direction "+"<br><hr>"+
						"<br> 5. Flower pot - Change position to least viewable area. "+"<br><hr>"+
						"<br> 6. Coffee maker - Precaution : Unplug it and put it inside cupboard" +
						"<br> <p> Finally do not forget to turn lights off.<p>" +
						"";
			}
			break;

		case "Outside":
			// Unlike the room cases, this headline includes neither the choice nor a percentage.
			name = "OUTSIDE YOU MIGHT BE UNDER CCTV ";
			if(!suspect){

				AE = "In outside world, you are more prone to be under CCTV surveillance. Be cautious for CCTV inside elevator, " +
						"ATM room, waiting areas, airport, railway station, office premises etc.";
			}
			else{

				AE="In outside world, you are not supposed to hide your identity in official places so just be cautious " +
						"and behave accordingly.";
			}
			break;
		}

		tdata = (TextView) findViewById(R.id.where);
		tdata.setText(name);
		ob = (TextView) findViewById(R.id.textView2);
		// Link movement lets the user tap any links inside the rendered HTML.
		ob.setMovementMethod(LinkMovementMethod.getInstance());
		// The body is HTML, so br, p and hr tags become breaks and rules; the fixed closing
		// sentence is appended to every body, including the empty one.
		ob.setText(Html.fromHtml(AE + "<br><br>Some easy steps can save you from uneasy situations"));
		((ScrollView)findViewById(R.id.scrollView)).scrollTo(0, 0);

		Button b=(Button)findViewById(R.id.button);
		// Only suspect mode changes the label; otherwise the button keeps the text it already has.
		if(suspect){
			b.setText("Share test results");
		}
		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Html.fromHtml followed by toString keeps plain text only, so the bold tag is
				// dropped and the br tag becomes a line break in the subject.
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, (Html.fromHtml("<b>"+"Your friend has shared you test results using HCD"+"</b>" + "<br>")).toString());
				// The shared text ends with the store page address built from this app's own
				// package name.
				sendIntent.putExtra(Intent.EXTRA_TEXT, (Html.fromHtml(" <br>"+"<br>"+ "Get app from Google play - https://play.google.com/store/apps/details?id="+ContentActivity.this.getPackageName())).toString()
						);
				// The chooser asks the user to pick the target app each time, even if a default is
				// set.
				startActivity(Intent.createChooser(sendIntent, "Share via"));

			}
		});

		// A Handler made in onCreate posts to the main thread, so onDelayComplete runs on the UI
		// thread about 3000 ms after creation.
		Handler handler2 = new Handler();
		handler2.postDelayed(new Runnable() {
			@Override
			public void run() {

				onDelayComplete();
			}
		}, 3000);


	}
	public void onDelayComplete()
	{

	}
}
