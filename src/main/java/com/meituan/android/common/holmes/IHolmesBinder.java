/*
 * Binder interface with one call, query(type, param, result), plus a Stub that receives it and a
 * Proxy that sends it across processes. asInterface hands back the local object when the binder
 * lives in this process and wraps it in a Proxy otherwise. The Proxy writes the interface token
 * and arguments in the same order onTransact reads them.
 */
package com.meituan.android.common.holmes;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHolmesBinder extends IInterface {

    void query(String type, String param, java.util.Map result)
            throws RemoteException;

    abstract class Stub extends Binder implements IHolmesBinder {

        private static final String DESCRIPTOR
                = "com.meituan.android.common.holmes.IHolmesBinder";

        /**
         * Transaction code shared by Proxy.query and onTransact; the two must agree.
         */
        static final int TRANSACTION_query = IBinder.FIRST_CALL_TRANSACTION + 0;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.meituan.android.common.holmes.IHolmesBinder interface,
         * generating a proxy if needed.
         */
        public static IHolmesBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // A non-null local interface means the binder lives in this process, so calls skip
            // parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IHolmesBinder)) {
                return (IHolmesBinder) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_query:
                    // Rejects a parcel whose interface token is not DESCRIPTOR, which Proxy.query
                    // writes first.
                    data.enforceInterface(DESCRIPTOR);
                    String type = data.readString();
                    String param = data.readString();
                    // Read as a HashMap with this class's loader, so parcelable values of app
                    // classes can be rebuilt.
                    java.util.Map result
                            = data.readHashMap(getClass().getClassLoader());
                    this.query(type, param, result);
                    // Only the no-exception marker is written to reply; Proxy.query reads it with
                    // readException.
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy for com.meituan.android.common.holmes.IHolmesBinder
         */
        private static class Proxy implements IHolmesBinder {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void query(String type, String param, java.util.Map result)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Written in the order onTransact reads them: token, type, param, map.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    _data.writeString(param);
                    _data.writeMap(result);
                    mRemote.transact(Stub.TRANSACTION_query, _data, _reply, 0);
                    // Rethrows on this side an exception that the remote side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool whether or not the transaction threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
