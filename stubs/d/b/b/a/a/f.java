// Ad-service stand-in: no ad network is here. A banner view that shows nothing, as no ad loads.
package d.b.b.a.a;

import android.content.Context;
import android.view.View;

public final class f extends View {
    public f(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the request: there is nothing to load here. */
    public void a(d_2 request) {
    }
}
