// Ad-service stand-in: no ad network is here. An ad request, built by new d_2.a_2().a().
package d.b.b.a.a;

import android.os.Bundle;

public final class d_2 {
    /** What the request carries to the interstitial's loader. */
    public final Bundle a = new Bundle();

    private d_2() {
    }

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
