/*
 * Abstract type that implements x4_2 and declares no members of its own.
 */
package v6;

import w6.x4_2;

public abstract class c_2 implements x4_2 {
}
