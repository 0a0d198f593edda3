/*
 * Defines a Binder callback interface through which update info, release notes, version lists,
 * download and verify progress, status and a completion code reach a listener, possibly in another
 * process. A holder of an IBinder gets a listener from Stub.asInterface: a local Stub is returned
 * as is, a remote binder is wrapped in Proxy. Proxy writes the interface token and the arguments
 * into a Parcel and calls transact with a fixed code. On the receiving side, Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls the matching method on
 * the concrete subclass. When transact reports a code as unhandled, Proxy hands the call to a
 * process-wide fallback set once through setDefaultImpl; Default gives empty bodies for all seven
 * callbacks.
 */
package com.veldazo.systemupdate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because a call through Proxy crosses a Binder boundary;
 * when a local Stub is returned by asInterface, calls are plain method calls.
 */
public interface ISystemUpdateListener extends IInterface {
    void onChangeDownloadProgress(int progress, int estimatedTime) throws RemoteException;

    void onPayloadApplicationComplete(int curError) throws RemoteException;

    void onReadReleaseNote(String releaseNote) throws RemoteException;

    void onReadUpdateInfo(String version, String releaseDate, boolean restartRecommended, float buildSize) throws RemoteException;

    void onReadVersionList(List<String> oldVersionList, List<String> newVersionList) throws RemoteException;

    void onStatusUpdate(int status, float progress) throws RemoteException;

    void onVerifyProgress(int progress) throws RemoteException;

    abstract class Stub extends Binder implements ISystemUpdateListener {
        /**
         * Interface token that Proxy writes before every call and each onTransact case checks with
         * enforceInterface; both ends must use the same string or the receiving side throws
         * instead of dispatching.
         */
        private static final String DESCRIPTOR = "com.veldazo.systemupdate.ISystemUpdateListener";
        /**
         * Codes 1 to 7, used by onTransact, every Proxy transact call and getDefaultTransactionName.
         */
        static final int TRANSACTION_onChangeDownloadProgress = 4;
        static final int TRANSACTION_onPayloadApplicationComplete = 7;
        static final int TRANSACTION_onReadReleaseNote = 2;
        static final int TRANSACTION_onReadUpdateInfo = 1;
        static final int TRANSACTION_onReadVersionList = 3;
        static final int TRANSACTION_onStatusUpdate = 6;
        static final int TRANSACTION_onVerifyProgress = 5;

        /**
         * Registering this object under the descriptor lets queryLocalInterface in asInterface
         * find it, so in-process callers skip parceling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and otherwise a new Proxy that forwards each call over
         * Binder.
         */
        public static ISystemUpdateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISystemUpdateListener)) {
                return new Proxy(obj);
            }
            return (ISystemUpdateListener) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Delegates to the static table; an unknown code gives null.
         */
        public String getTransactionName(int transactionCode) {
            return getDefaultTransactionName(transactionCode);
        }

        /**
         * Returns true when the code is handled here; codes outside 1 to 7 go to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This code is answered with the descriptor alone, before the switch and without an
            // interface token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onReadUpdateInfo:
                    // Each case checks the token first, so a parcel meant for another interface
                    // throws instead of being misread.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the exact order Proxy.onReadUpdateInfo writes them;
                    // the boolean travels as an int, so any nonzero value becomes true, for
                    // example 1 gives true and 0 gives false.
                    onReadUpdateInfo(data.readString(), data.readString(), data.readInt() != 0, data.readFloat());
                    // Marks success in the reply, so the caller's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onReadReleaseNote:
                    data.enforceInterface(DESCRIPTOR);
                    onReadReleaseNote(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onReadVersionList:
                    data.enforceInterface(DESCRIPTOR);
                    // Both lists are rebuilt in the order Proxy wrote them: old versions first,
                    // then new ones.
                    onReadVersionList(data.createStringArrayList(), data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onChangeDownloadProgress:
                    data.enforceInterface(DESCRIPTOR);
                    onChangeDownloadProgress(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onVerifyProgress:
                    data.enforceInterface(DESCRIPTOR);
                    onVerifyProgress(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStatusUpdate:
                    data.enforceInterface(DESCRIPTOR);
                    onStatusUpdate(data.readInt(), data.readFloat());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPayloadApplicationComplete:
                    data.enforceInterface(DESCRIPTOR);
                    onPayloadApplicationComplete(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side: holds the remote binder and turns each interface call into a transact with
         * flags 0, a two-way call in which the caller waits for the reply.
         */
        private static class Proxy implements ISystemUpdateListener {
            /**
             * Fallback shared by all Proxy instances, written only through setDefaultImpl and read
             * through getDefaultImpl.
             */
            public static ISystemUpdateListener sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder rather than this object, so the proxy can be handed on as
             * the binder it wraps.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Arguments are written in the order case 1 reads them: version, release date, the
             * restart flag as 1 or 0, then build size.
             */
            public void onReadUpdateInfo(String version, String releaseDate, boolean restartRecommended, float buildSize) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(version);
                    _data.writeString(releaseDate);
                    _data.writeInt(restartRecommended ? 1 : 0);
                    _data.writeFloat(buildSize);
                    // If transact returns true, or no fallback is set, readException rethrows any
                    // exception recorded in the reply; only when the remote side did not handle
                    // the code and a default implementation exists is the call given to it locally
                    // with the same arguments.
                    if (this.mRemote.transact(TRANSACTION_onReadUpdateInfo, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onReadUpdateInfo(version, releaseDate, restartRecommended, buildSize);
                    }
                } finally {
                    // Both parcels come from the shared pool, so they are recycled in finally even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onReadReleaseNote(String releaseNote) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(releaseNote);
                    if (this.mRemote.transact(TRANSACTION_onReadReleaseNote, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onReadReleaseNote(releaseNote);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onReadVersionList(List<String> oldVersionList, List<String> newVersionList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Old list before new list, matching the two createStringArrayList reads in
                    // case 3.
                    _data.writeStringList(oldVersionList);
                    _data.writeStringList(newVersionList);
                    if (this.mRemote.transact(TRANSACTION_onReadVersionList, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onReadVersionList(oldVersionList, newVersionList);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Progress and estimated time go as two ints, read back in the same order by case 4.
             */
            public void onChangeDownloadProgress(int progress, int estimatedTime) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    _data.writeInt(estimatedTime);
                    if (this.mRemote.transact(TRANSACTION_onChangeDownloadProgress, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onChangeDownloadProgress(progress, estimatedTime);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onVerifyProgress(int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    if (this.mRemote.transact(TRANSACTION_onVerifyProgress, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onVerifyProgress(progress);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onStatusUpdate(int status, float progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeFloat(progress);
                    if (this.mRemote.transact(TRANSACTION_onStatusUpdate, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onStatusUpdate(status, progress);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Carries a single int under code 7, the highest code in the switch.
             */
            public void onPayloadApplicationComplete(int curError) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(curError);
                    if (this.mRemote.transact(TRANSACTION_onPayloadApplicationComplete, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPayloadApplicationComplete(curError);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Returns the same token the proxy writes before every call.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        /**
         * Accepts only the first non-null implementation; a later call, or a null argument, leaves
         * the current one in place and returns false, so the fallback cannot be replaced once set.
         */
        public static boolean setDefaultImpl(ISystemUpdateListener impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * Returns null until setDefaultImpl succeeds; each Proxy method consults this after a
         * transact that returns false.
         */
        public static ISystemUpdateListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Static, so a code can be named without an instance; the numbers match the cases in
         * onTransact.
         */
        public static String getDefaultTransactionName(int transactionCode) {
            switch (transactionCode) {
                case TRANSACTION_onReadUpdateInfo:
                    return "onReadUpdateInfo";
                case TRANSACTION_onReadReleaseNote:
                    return "onReadReleaseNote";
                case TRANSACTION_onReadVersionList:
                    return "onReadVersionList";
                case TRANSACTION_onChangeDownloadProgress:
                    return "onChangeDownloadProgress";
                case TRANSACTION_onVerifyProgress:
                    return "onVerifyProgress";
                case TRANSACTION_onStatusUpdate:
                    return "onStatusUpdate";
                case TRANSACTION_onPayloadApplicationComplete:
                    return "onPayloadApplicationComplete";
                // Unknown codes yield null rather than a placeholder name.
                default:
                    return null;
            }
        }
    }

    /**
     * Empty implementation of every callback, so a subclass overrides only what it needs; asBinder
     * returns null because no Binder backs it.
     */
    class Default implements ISystemUpdateListener {
        @Override
        public void onReadUpdateInfo(String version, String releaseDate, boolean restartRecommended, float buildSize) throws RemoteException {
        }

        @Override
        public void onReadReleaseNote(String releaseNote) throws RemoteException {
        }

        @Override
        public void onReadVersionList(List<String> oldVersionList, List<String> newVersionList) throws RemoteException {
        }

        @Override
        public void onChangeDownloadProgress(int progress, int estimatedTime) throws RemoteException {
        }

        @Override
        public void onVerifyProgress(int progress) throws RemoteException {
        }

        @Override
        public void onStatusUpdate(int status, float progress) throws RemoteException {
        }

        @Override
        public void onPayloadApplicationComplete(int curError) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
