// Stand-in for the page indicator library's settings: c radius, i stroke width, k and l colours,
// b() the orientation.
package ua;

public class a_2 {
    public int c;
    public int i;
    public int k;
    public int l;
    public b_2 orientation = b_2.HORIZONTAL;

    public b_2 b() {
        return orientation;
    }
}
