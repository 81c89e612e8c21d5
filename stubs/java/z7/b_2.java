// Stand-in for Material's shadow view delegate type (ShadowViewDelegate).
package z7;

public interface b_2 {
}
