/*
 * Loads the saved Sensitivity into the seek bar and saves it again on every change. Both use the
 * "HCDETECTOR" preferences, the same file the scan screen keeps its mute flag in. A place button
 * starts ContentActivity, carrying its label as "CHOICE" and, when the box is ticked, a "SUSPECT"
 * extra.
 */
package best.app.hiddencameradetector;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;

/**
 * Shows and saves the "Sensitivity" setting, and opens the advice screen for a place. The place
 * buttons carry ContentActivity's labels; the check box asks for its precautions.
 */
public class SensitivityActivity extends Activity {

	public SeekBar sensitivityBar;
	public CheckBox suspectBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sensitivity);
		setTitle("Sensitivity");
		final SharedPreferences settings=getBaseContext().getSharedPreferences("HCDETECTOR", MODE_PRIVATE);
		sensitivityBar=(SeekBar)findViewById(R.id.seekBar);
		// 65 is used until a value has been saved. The listener is not set yet, so loading the
		// value here does not save it again.
		sensitivityBar.setProgress(settings.getInt("Sensitivity",65));
		sensitivityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// fromUser isn't checked, so a change made in code through setProgress is saved
				// too. commit writes before returning, so an activity started next reads the new
				// value.
				settings.edit().putInt("Sensitivity",progress).commit();
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		suspectBox=(CheckBox)findViewById(R.id.suspect);
	}

	/**
	 * Each place button calls this from the layout; its label is the "CHOICE".
	 */
	public void openPlace(View v){
		Intent in=new Intent(this, ContentActivity.class);
		// Casts v to Button, so openPlace works only when it is wired to buttons.
		in.putExtra("CHOICE", ((Button) v).getText().toString());
		// The extra is added only when the box is ticked, so ContentActivity gets no SUSPECT extra
		// otherwise.
		if(suspectBox.isChecked())
			in.putExtra("SUSPECT", "T");
		startActivity(in);
	}
}
