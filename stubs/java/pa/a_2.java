// Stand-in for the page indicator library's animation value type.
package pa;

public interface a_2 {
}
