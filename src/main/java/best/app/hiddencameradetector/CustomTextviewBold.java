/*
 * Same as CustomTextview but with the bold GOTHICB.TTF asset font: each constructor applies the
 * font and marks the view selected so any marquee ellipsizing can scroll.
 */
package best.app.hiddencameradetector;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextviewBold extends TextView {


	public CustomTextviewBold (Context context) {
		super(context);
		applyFont();
		this.setSelected(true);
	}

	public CustomTextviewBold (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
		this.setSelected(true);
	}

	public CustomTextviewBold (Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
		this.setSelected(true);
	}

	public final void applyFont() {


		// The font is loaded only outside the layout editor preview, and a new Typeface is created
		// for each instance.
		if (!this.isInEditMode()) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), "GOTHICB.TTF"));
		}
	}


}
