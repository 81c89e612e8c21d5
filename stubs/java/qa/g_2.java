// Stand-in for the page indicator library's span value: a start, b end, c thickness.
package qa;

public class g_2 implements pa.a_2 {
    public int a;
    public int b;
    public int c;
}
