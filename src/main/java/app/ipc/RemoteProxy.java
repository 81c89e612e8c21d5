/*
 * Client side of a Binder interface: a caller gets a parcel from obtainInterfaceParcel already
 * headed by the interface token, writes its arguments, and passes it to transactAndReadReply,
 * which sends it to binder and returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String interfaceDescriptor)
    {
        binder = remote;
        descriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Takes ownership of data and recycles it on every path; the returned reply is the caller's to
     * read and recycle.
     */
    public final Parcel transactAndReadReply(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }

        return reply;
    }
}
