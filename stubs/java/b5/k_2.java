// Stand-in for the ad SDK's load error (LoadAdError); b is the message.
package b5;

public final class k_2 {
    public final String b;

    public k_2(String message) {
        b = message;
    }
}
