/*
 * Forwards every call to the x4_2 object given to the constructor and returns its result
 * unchanged, adding no behavior of its own. This lets b_2 stand wherever a c_2 is required while
 * target does the work.
 */
package v6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import w6.x4_2;

public final class b_2 extends c_2 {
   /**
    * Set once in the constructor; a null target is not checked here, so the first forwarded call
    * would throw NullPointerException.
    */
   public final x4_2 a;

   public b_2(x4_2 target) {
      this.a = target;
   }

   @Override
   public long F() {
      return this.a.F();
   }

   @Override
   public void a(String value) {
      this.a.a(value);
   }

   @Override
   public void b(String first, String second, Bundle bundle) {
      this.a.b(first, second, bundle);
   }

   @Override
   public int c(String value) {
      return this.a.c(value);
   }

   @Override
   public List d(String first, String second) {
      return this.a.d(first, second);
   }

   @Override
   public Map e(String first, String second, boolean flag) {
      return this.a.e(first, second, flag);
   }

   @Override
   public void f(Bundle bundle) {
      this.a.f(bundle);
   }

   @Override
   public void g(String first, String second, Bundle bundle) {
      this.a.g(first, second, bundle);
   }

   @Override
   public void l0(String value) {
      this.a.l0(value);
   }

   @Override
   public String u() {
      return this.a.u();
   }

   @Override
   public String v() {
      return this.a.v();
   }

   @Override
   public String x() {
      return this.a.x();
   }

   @Override
   public String y() {
      return this.a.y();
   }
}
