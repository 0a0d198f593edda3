/*
 * Defines a Binder IPC interface with four app-management calls, each taking a name string plus
 * zero to two flags and returning an int. On the client side, asInterface hands back the object
 * itself when it lives in the same process and otherwise wraps the binder in Proxy, which writes
 * an interface token, the string, and each boolean as 1 or 0 into a Parcel, then makes a blocking
 * transact call. On the server side, Stub.onTransact checks the token, reads the arguments in the
 * same order, calls the implementation, and writes a no-exception marker followed by the int. A
 * single process-wide fallback, set once through setDefaultImpl, is used by Proxy when transact
 * returns false.
 */
package com.veldazo.system;

public interface ICustomService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ICustomService
  {
    /**
     * Serves as the interface token on both sides; Proxy writes it first and the Stub's
     * enforceInterface rejects a mismatched token with a SecurityException.
     */
    private static final java.lang.String DESCRIPTOR = "com.veldazo.system.ICustomService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process returns
      // it and asInterface can skip the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.veldazo.system.ICustomService interface,
     * generating a proxy if needed.
     */
    public static ICustomService asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface instead of a proxy that would fail on first use.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The in-process case: calls go straight to the implementation with no parceling.
      if (((iin!=null)&&(iin instanceof ICustomService))) {
        return ((ICustomService)iin);
      }
      // Cross-process case: a fresh Proxy is created on every call with a remote binder.
      return new Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    public java.lang.String getTransactionName(int code)
    {
      // Delegates to the static lookup, so names stay the same whether asked through an instance
      // or statically.
      return getDefaultTransactionName(code);
    }

    /** Maps a transaction code to its method name, or null for unknown codes. */
    public static java.lang.String getDefaultTransactionName(int code)
    {
      // Returns the method name for each of the four codes and null for any other code, including
      // INTERFACE_TRANSACTION.
      switch (code)
      {
        case TRANSACTION_installApplication:
        {
          return "installApplication";
        }
        case TRANSACTION_installApplicationAndLaunch:
        {
          return "installApplicationAndLaunch";
        }
        case TRANSACTION_downgradeApplication:
        {
          return "downgradeApplication";
        }
        case TRANSACTION_uninstallApplication:
        {
          return "uninstallApplication";
        }
        default:
        {
          return null;
        }
      }
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the descriptor query with the token itself; no interface check is done here
        // because the caller may not yet know the descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_installApplication:
        {
          // Must read the token before any argument, because Proxy writes it first; skipping this
          // would leave the read position on the token.
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          // Booleans arrive as ints, and any nonzero value counts as true: 1 gives true and 0
          // gives false.
          _arg1 = (0!=data.readInt());
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          // The string, isSystem and enable are read in the exact order Proxy wrote them;
          // reordering on one side only would mix up the values.
          int _result = this.installApplication(_arg0, _arg1, _arg2);
          // The no-exception marker goes before the result, so Proxy's readException consumes it
          // and readInt then lands on the int.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_installApplicationAndLaunch:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          int _result = this.installApplicationAndLaunch(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_downgradeApplication:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          boolean _arg1;
          _arg1 = (0!=data.readInt());
          int _result = this.downgradeApplication(_arg0, _arg1);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_uninstallApplication:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _result = this.uninstallApplication(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Unknown codes fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements ICustomService
    {
      /**
       * The remote binder that every call is sent through; asBinder returns it.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public int installApplication(java.lang.String name, boolean isSystem, boolean enable) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          _data.writeInt(((isSystem)?(1):(0)));
          _data.writeInt(((enable)?(1):(0)));
          // Flags 0 makes this a two-way call that blocks until the service writes the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_installApplication, _data, _reply, 0);
          // A false status with a fallback set reroutes the call to it; without one, the code goes
          // on to read the reply parcel.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().installApplication(name, isSystem, enable);
          }
          // Rethrows any exception the service wrote, and otherwise reads the int that follows the
          // marker.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          // Both parcels are recycled on every path, including the early return to the fallback
          // and a thrown exception.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int installApplicationAndLaunch(java.lang.String name, boolean isSystem) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          _data.writeInt(((isSystem)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_installApplicationAndLaunch, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().installApplicationAndLaunch(name, isSystem);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int downgradeApplication(java.lang.String name, boolean isSystem) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          _data.writeInt(((isSystem)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_downgradeApplication, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().downgradeApplication(name, isSystem);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int uninstallApplication(java.lang.String name) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(name);
          boolean _status = mRemote.transact(Stub.TRANSACTION_uninstallApplication, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().uninstallApplication(name);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Static, so one fallback is shared by all Proxy instances in the process.
       */
      public static ICustomService sDefaultImpl;
    }
    /**
     * Codes are consecutive from FIRST_CALL_TRANSACTION in declaration order, and both sides must
     * agree; inserting a method in the middle shifts every later code.
     */
    static final int TRANSACTION_installApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_installApplicationAndLaunch = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_downgradeApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_uninstallApplication = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    /**
     * Accepts only the first non-null implementation: setting A returns true, then setting B
     * returns false and A stays in place.
     */
    public static boolean setDefaultImpl(ICustomService impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ICustomService getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public int installApplication(java.lang.String name, boolean isSystem, boolean enable) throws android.os.RemoteException;
  public int installApplicationAndLaunch(java.lang.String name, boolean isSystem) throws android.os.RemoteException;
  public int downgradeApplication(java.lang.String name, boolean isSystem) throws android.os.RemoteException;
  public int uninstallApplication(java.lang.String name) throws android.os.RemoteException;
  /**
   * No-op implementation: each call returns 0 without touching IPC, and asBinder returns null.
   */
  public static class Default implements ICustomService
  {
    @Override public int installApplication(java.lang.String name, boolean isSystem, boolean enable) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int installApplicationAndLaunch(java.lang.String name, boolean isSystem) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int downgradeApplication(java.lang.String name, boolean isSystem) throws android.os.RemoteException
    {
      return 0;
    }
    @Override public int uninstallApplication(java.lang.String name) throws android.os.RemoteException
    {
      return 0;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
}
