/*
 * Server side of a Binder interface: the constructor registers the object under its descriptor,
 * and onTransact screens each incoming call before passing it to handleTransaction, which
 * subclasses override to read arguments and write replies.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    /**
     * The default handles no code and returns false, so the caller's transact returns false unless
     * a subclass overrides this.
     */
    public boolean handleTransaction(
            int code,
            Parcel data,
            Parcel reply)
        throws RemoteException
    {
        return false;
    }

    @Override
    public final boolean onTransact(
        int code,
        Parcel data,
        Parcel reply,
        int flags)
        throws RemoteException
    {
        // Codes above the user range are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION)
        {
            if (super.onTransact(code, data, reply, flags))
            {
                return true;
            }
        }
        else
        {
            // enforceInterface throws SecurityException when the caller's interface token differs
            // from this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply);
    }
}
