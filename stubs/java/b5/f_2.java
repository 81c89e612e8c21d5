// Stand-in for the ad SDK's ad size (AdSize); h is the banner size.
package b5;

public final class f_2 {
    public static final f_2 h = new f_2();
}
