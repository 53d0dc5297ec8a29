/*
 * Defines a one-method binder interface that carries an SSOInfo between processes in the usual
 * AIDL layout. Stub is the serving side: a subclass supplies getSSOInfo, and onTransact unpacks
 * transaction 1, calls it and writes the result. Proxy is the calling side: it packs the same
 * transaction, sends it through transact and rebuilds the SSOInfo from the reply. asInterface
 * hands same-process callers the Stub itself and wraps other binders in a Proxy, so both sides
 * must agree on DESCRIPTOR, the code and the presence flag.
 */
package com.meituan.passport.sso;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public interface IRemoteSSOService extends IInterface {
    SSOInfo getSSOInfo() throws RemoteException;

    public abstract static class Stub extends Binder implements IRemoteSSOService {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Interface token that Proxy writes and enforceInterface in onTransact checks; also the
         * key for the local-interface lookup in asInterface.
         */
        public static final String DESCRIPTOR = "com.meituan.passport.sso.IRemoteSSOService";
        public static final int TRANSACTION_getSSOInfo = 1;

        public Stub() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "e2baee1047043dfa6df4e02ce911f39a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "e2baee1047043dfa6df4e02ce911f39a");
                return;
            }
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object when the binder lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteSSOService asInterface(IBinder binder) {
            IRemoteSSOService service;
            Object[] args = {binder};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, null, redirect, true, "0f2295debd3ea9db140ad51b2987ae21", 4611686018427387904L)) {
                return (IRemoteSSOService) PatchProxy.accessDispatch(args, null, redirect, true, "0f2295debd3ea9db140ad51b2987ae21");
            } else if (binder == null) {
                return null;
            } else {
                // A non-null match means the binder is a local Stub, so calls skip parceling;
                // otherwise, including an object of the wrong type, the binder is wrapped in a
                // Proxy.
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
                if (localInterface == null || !(localInterface instanceof IRemoteSSOService)) {
                    service = new Stub.Proxy(binder);
                } else {
                    service = (IRemoteSSOService) localInterface;
                }
                return service;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Object[] args = {Integer.valueOf(code), data, reply, Integer.valueOf(flags)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "5bd1bc5b0b6bf068396eac731f6619f2", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "5bd1bc5b0b6bf068396eac731f6619f2")).booleanValue();
            }
            if (code == 1) {
                // Throws if the caller did not write the same DESCRIPTOR token first, so a
                // mismatched interface fails before getSSOInfo runs.
                data.enforceInterface(DESCRIPTOR);
                SSOInfo ssoInfo = getSSOInfo();
                reply.writeNoException();
                // The no-exception header goes first because Proxy calls readException before
                // anything else; then a 1 or 0 marks whether an SSOInfo follows.
                if (ssoInfo != null) {
                    reply.writeInt(1);
                    ssoInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements IRemoteSSOService {
            public static ChangeQuickRedirect changeQuickRedirect;
            public IBinder mRemote;

            public Proxy(IBinder binder) {
                Object[] args = {binder};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "06198679d0ab6f0ba2418b1d0e4247e6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "06198679d0ab6f0ba2418b1d0e4247e6");
                    return;
                }
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "acf708b8ab2057d476e6a83ebf41627d", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(args, this, redirect, false, "acf708b8ab2057d476e6a83ebf41627d");
                }
                return Stub.DESCRIPTOR;
            }

            @Override
            public SSOInfo getSSOInfo() throws RemoteException {
                SSOInfo ssoInfo;
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "b71f40bd53d167b54e605588f268779f", 4611686018427387904L)) {
                    return (SSOInfo) PatchProxy.accessDispatch(args, this, redirect, false, "b71f40bd53d167b54e605588f268779f");
                }
                // Both parcels come from the pool and are recycled in the finally block even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 1 must equal TRANSACTION_getSSOInfo as checked in Stub.onTransact;
                    // flags 0 makes the call wait for the reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, so remote
                    // failures surface here.
                    reply.readException();
                    // Mirrors the presence flag from onTransact: nonzero means an SSOInfo follows
                    // and SSOInfo.CREATOR reads it, while 0 yields null.
                    if (reply.readInt() != 0) {
                        ssoInfo = SSOInfo.CREATOR.createFromParcel(reply);
                    } else {
                        ssoInfo = null;
                    }
                    return ssoInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
