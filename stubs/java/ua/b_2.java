// Stand-in for the page indicator library's orientation.
package ua;

public enum b_2 {
    HORIZONTAL,
    VERTICAL
}
