// Ad-service stand-in: no ad network is here. The interstitial listener HomeActivity subclasses.
package d.b.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    /** The ad failed to load with this error code. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
