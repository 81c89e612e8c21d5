/*
 * Checks RemoteProxy against a local RemoteStub, Doubler, which answers code 1 by reading an int
 * and replying with twice its value. A proxy with the stub's descriptor gets the doubled reply,
 * and one with another descriptor gets a SecurityException.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {
    static final class Doubler extends RemoteStub {
        Doubler() {
            super("test.Doubler");
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply) {
            // Any other code returns false, meaning the call is not handled.
            if (code != 1) return false;
            int value = data.readInt();
            // writeNoException goes before the result, following the usual Parcel reply layout.
            reply.writeNoException();
            reply.writeInt(value * 2);
            return true;
        }
    }

    @Test
    public void callReachesTheStubWithTheSameDescriptor() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new Doubler(), "test.Doubler");
        Parcel data = proxy.obtainInterfaceParcel();
        // 21 is written into the parcel the proxy supplies, and 42 is expected back from code 1.
        data.writeInt(21);
        assertEquals(42, proxy.transactAndReadReply(1, data).readInt());
    }

    @Test
    public void wrongDescriptorIsRefused() {
        RemoteProxy proxy = new RemoteProxy(new Doubler(), "test.Other");
        Parcel data = proxy.obtainInterfaceParcel();
        data.writeInt(21);
        assertThrows(SecurityException.class, () -> proxy.transactAndReadReply(1, data));
    }
}
