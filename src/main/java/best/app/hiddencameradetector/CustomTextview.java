/*
 * Text view that draws its text in the gothic.TTF font from the app assets; each constructor
 * applies the font and marks the view selected, which marquee scrolling needs in order to run.
 */
package best.app.hiddencameradetector;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextview extends TextView {


	public CustomTextview  (Context context) {
		super(context);
		applyFont();
		this.setSelected(true);
	}

	public CustomTextview (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
		this.setSelected(true);
	}

	public CustomTextview (Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
		this.setSelected(true);
	}

	public final void applyFont() {


		// Skipped in the layout editor preview, where isInEditMode is true.
		if (!this.isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), "gothic.TTF"));
		}
	}


}
