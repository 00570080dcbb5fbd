// Ad-service stand-in: no ad network is here. An interstitial that never loads: each load
// answers its listener with a network error on the main looper.
package d.b.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class i {
    private static final int NETWORK_ERROR = 2;

    public final Loader a = new Loader();
    private b_2 listener;

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never, here. */
    public boolean a() {
        return false;
    }

    public final class Loader {
        public void a(Bundle request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(NETWORK_ERROR);
                }
            });
        }

        /** Shows the ad: none is loaded here. */
        public void c() {
        }
    }
}
