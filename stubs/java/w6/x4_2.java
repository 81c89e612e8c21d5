// Stand-in for the measurement SDK's interface that v6.c_2 implements and v6.b_2 forwards to.
package w6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface x4_2 {
    long F();

    void a(String value);

    void b(String first, String second, Bundle bundle);

    int c(String value);

    List d(String first, String second);

    Map e(String first, String second, boolean flag);

    void f(Bundle bundle);

    void g(String first, String second, Bundle bundle);

    void l0(String value);

    String u();

    String v();

    String x();

    String y();
}
