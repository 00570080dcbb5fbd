// Ad-service stand-in: no ad network is here. A banner size.
package d.b.b.a.a;

public final class e {
    public static final e d_3 = new e();

    private e() {
    }
}
