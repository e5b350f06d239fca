// Stand-in for the ads SDK's banner size; h is the standard banner.
package v2;

public final class f_2 {
    public static final f_2 h = new f_2();
}
