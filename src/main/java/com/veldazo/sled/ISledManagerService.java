/*
 * Declares a Binder interface for the BBSled, BBBarcode and BBSetFngrPower calls, and the classes
 * that carry those calls between processes. A caller turns an IBinder into this interface with
 * Stub.asInterface. If the binder lives in the same process, the call goes straight to the Stub
 * subclass; otherwise a Proxy packs the arguments into a Parcel and sends them under a numbered
 * transaction code. On the receiving side, Stub.onTransact unpacks the arguments by that code,
 * calls the real implementation and writes the result back. An optional process-wide default
 * implementation answers calls that the remote binder does not handle.
 */
package com.veldazo.sled;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method except BBSledRead returns an int status or value from the implementation and may
 * throw RemoteException when the call crosses processes.
 */
public interface ISledManagerService extends IInterface {
    int BBBarcodeClose() throws RemoteException;

    int BBBarcodeOpen() throws RemoteException;

    int BBSetFngrPower(int power) throws RemoteException;

    int BBSledClose() throws RemoteException;

    int BBSledGetversion() throws RemoteException;

    int BBSledOpen() throws RemoteException;

    int BBSledOpenWithBaud(int baudRate) throws RemoteException;

    /**
     * Can return null, either from the implementation or when the fallback Default is used.
     */
    byte[] BBSledRead() throws RemoteException;

    int BBSledWakeup() throws RemoteException;

    int BBSledWrite(byte[] bytes) throws RemoteException;

    /**
     * A service subclasses Stub and implements the ten methods; Stub supplies the Binder dispatch
     * that turns incoming transactions into those method calls.
     */
    public static abstract class Stub extends Binder implements ISledManagerService {
        /**
         * Both sides must use the same string: the Proxy writes it as the interface token of each
         * request and onTransact checks it, so changing it on one side only makes every call fail
         * that check.
         */
        private static final String DESCRIPTOR = "com.veldazo.sled.ISledManagerService";
        /**
         * Used by transact in Proxy and by the case labels in onTransact, so a BBSledWrite request
         * is sent with code 5 and reaches that case.
         */
        static final int TRANSACTION_BBBarcodeClose = 8;
        static final int TRANSACTION_BBBarcodeOpen = 4;
        static final int TRANSACTION_BBSetFngrPower = 10;
        static final int TRANSACTION_BBSledClose = 7;
        static final int TRANSACTION_BBSledGetversion = 9;
        static final int TRANSACTION_BBSledOpen = 2;
        static final int TRANSACTION_BBSledOpenWithBaud = 3;
        static final int TRANSACTION_BBSledRead = 6;
        static final int TRANSACTION_BBSledWakeup = 1;
        static final int TRANSACTION_BBSledWrite = 5;

        private static class Proxy implements ISledManagerService {
            /**
             * Static, so one fallback is shared by every Proxy in the process; it is set through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static ISledManagerService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * All Proxy methods follow this pattern: write the token and any arguments, transact
             * synchronously (flag 0, so the caller waits for the reply), rethrow any remote
             * exception, then read the result.
             */
            public int BBSledWakeup() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The fallback is used only when transact returns false, meaning the remote
                    // did not handle the code, and a default is registered. If transact returns
                    // false and no default is set, execution continues and reads from the empty
                    // reply.
                    if (!this.mRemote.transact(TRANSACTION_BBSledWakeup, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledWakeup();
                    }
                    // Rethrows an exception that the remote onTransact recorded, before any
                    // attempt to read the result, so the reply is read in the order the Stub wrote
                    // it.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSledOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBSledOpen, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledOpen();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSledOpenWithBaud(int baudRate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Arguments must be written after the token and in the same order that the
                    // matching onTransact case reads them; here one int follows the token.
                    data.writeInt(baudRate);
                    if (!this.mRemote.transact(TRANSACTION_BBSledOpenWithBaud, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledOpenWithBaud(baudRate);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBBarcodeOpen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBBarcodeOpen, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBBarcodeOpen();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSledWrite(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null array is carried as a null marker, so the receiving case gets null
                    // rather than an empty array.
                    data.writeByteArray(bytes);
                    if (!this.mRemote.transact(TRANSACTION_BBSledWrite, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledWrite(bytes);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public byte[] BBSledRead() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBSledRead, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledRead();
                    }
                    reply.readException();
                    // Yields null when the other side wrote a null array, so callers of BBSledRead
                    // must handle null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSledClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBSledClose, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledClose();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBBarcodeClose() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBBarcodeClose, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBBarcodeClose();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSledGetversion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_BBSledGetversion, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSledGetversion();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int BBSetFngrPower(int power) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(power);
                    if (!this.mRemote.transact(TRANSACTION_BBSetFngrPower, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().BBSetFngrPower(power);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface on its binder returns it
         * and asInterface can skip the Proxy inside the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder belongs to this
         * process, and otherwise a new Proxy that sends each call through transact.
         */
        public static ISledManagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface registered under this descriptor but of another type is not cast;
            // the binder is wrapped in a Proxy instead.
            if (iin == null || !(iin instanceof ISledManagerService)) {
                return new Proxy(obj);
            }
            return (ISledManagerService) iin;
        }

        public static ISledManagerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Succeeds only once and only with a non-null argument. A second call, or a call with
         * null, returns false and leaves the first default in place.
         */
        public static boolean setDefaultImpl(ISledManagerService impl) {
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Called by Binder for each incoming request. The code selects the method, data holds the
         * token and arguments, and reply receives the result. Returning true marks the code
         * as handled; that is the value the Proxy checks before falling back.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                int result;
                switch (code) {
                    case TRANSACTION_BBSledWakeup:
                        // Checks the token written by the Proxy; a mismatch throws before the
                        // implementation is called.
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSledWakeup();
                        // Writes the no-exception marker before the result; the Proxy's
                        // readException consumes it before it reads the int.
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSledOpen:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSledOpen();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSledOpenWithBaud:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSledOpenWithBaud(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBBarcodeOpen:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBBarcodeOpen();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSledWrite:
                        data.enforceInterface(DESCRIPTOR);
                        // A null array sent by the caller arrives here as null and is passed on
                        // unchanged.
                        result = BBSledWrite(data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSledRead:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] readBytes = BBSledRead();
                        reply.writeNoException();
                        // A null result is written as a null marker and read back by the Proxy as
                        // null.
                        reply.writeByteArray(readBytes);
                        return true;
                    case TRANSACTION_BBSledClose:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSledClose();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBBarcodeClose:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBBarcodeClose();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSledGetversion:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSledGetversion();
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    case TRANSACTION_BBSetFngrPower:
                        data.enforceInterface(DESCRIPTOR);
                        result = BBSetFngrPower(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling, which returns false for codes
                        // it does not know; a Proxy then tries its default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // For the interface-descriptor query, the reply carries only the descriptor string,
            // with no exception marker.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        public String getTransactionName(int transactionCode) {
            return getDefaultTransactionName(transactionCode);
        }

        /**
         * Maps codes 1 to 10 to their method names, for example 6 to BBSledRead, and returns null
         * for any other code.
         */
        public static String getDefaultTransactionName(int transactionCode) {
            if (transactionCode == TRANSACTION_BBSledWakeup) {
                return "BBSledWakeup";
            }
            if (transactionCode == TRANSACTION_BBSledOpen) {
                return "BBSledOpen";
            }
            if (transactionCode == TRANSACTION_BBSledOpenWithBaud) {
                return "BBSledOpenWithBaud";
            }
            if (transactionCode == TRANSACTION_BBBarcodeOpen) {
                return "BBBarcodeOpen";
            }
            if (transactionCode == TRANSACTION_BBSledWrite) {
                return "BBSledWrite";
            }
            if (transactionCode == TRANSACTION_BBSledRead) {
                return "BBSledRead";
            }
            if (transactionCode == TRANSACTION_BBSledClose) {
                return "BBSledClose";
            }
            if (transactionCode == TRANSACTION_BBBarcodeClose) {
                return "BBBarcodeClose";
            }
            if (transactionCode == TRANSACTION_BBSledGetversion) {
                return "BBSledGetversion";
            }
            // Code 10 is the only value left that has a name; any other value ends here with null.
            if (transactionCode != TRANSACTION_BBSetFngrPower) {
                return null;
            }
            return "BBSetFngrPower";
        }
    }

    /**
     * A do-nothing implementation: every int method returns 0, BBSledRead returns null and
     * asBinder returns null. It can be passed to setDefaultImpl so that unhandled transactions
     * yield these values.
     */
    public static class Default implements ISledManagerService {
        public IBinder asBinder() {
            return null;
        }

        public int BBBarcodeClose() throws RemoteException {
            return 0;
        }

        public int BBBarcodeOpen() throws RemoteException {
            return 0;
        }

        public int BBSetFngrPower(int power) throws RemoteException {
            return 0;
        }

        public int BBSledClose() throws RemoteException {
            return 0;
        }

        public int BBSledGetversion() throws RemoteException {
            return 0;
        }

        public int BBSledOpen() throws RemoteException {
            return 0;
        }

        public int BBSledOpenWithBaud(int baudRate) throws RemoteException {
            return 0;
        }

        /**
         * The only method here whose result is null rather than 0, so callers must null-check it
         * just as they do for a remote null reply.
         */
        public byte[] BBSledRead() throws RemoteException {
            return null;
        }

        public int BBSledWakeup() throws RemoteException {
            return 0;
        }

        public int BBSledWrite(byte[] bytes) throws RemoteException {
            return 0;
        }
    }
}
