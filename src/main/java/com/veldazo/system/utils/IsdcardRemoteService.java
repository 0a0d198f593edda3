/*
 * Defines a Binder interface with three calls: setCallback takes an IsdcardRemoteCallback,
 * copyfile takes two strings and deletefile takes one, each returning an int. The implementing
 * side extends Stub, which turns incoming parcels into those calls and writes a no-exception
 * marker followed by any int result into the reply. The calling side gets a Proxy through
 * asInterface, which writes the same arguments in the same order and waits on transact for the
 * reply. The callback travels as a strong binder and is rebuilt on the receiving side by
 * IsdcardRemoteCallback.Stub.asInterface, so the implementer can call it back across processes.
 */
package com.veldazo.system.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsdcardRemoteService extends IInterface
{
	public int copyfile(String source, String destination) throws RemoteException;

	public int deletefile(String path) throws RemoteException;

	public void setCallback(IsdcardRemoteCallback callback) throws RemoteException;

	public static abstract class Stub extends Binder implements IsdcardRemoteService
	{
		private static final String DESCRIPTOR = "com.veldazo.system.utils.IsdcardRemoteService";
		/**
		 * The codes are part of the wire format and do not follow declaration order: setCallback
		 * is 1, copyfile 2 and deletefile 3.
		 */
		static final int TRANSACTION_copyfile = 2;
		static final int TRANSACTION_deletefile = 3;
		static final int TRANSACTION_setCallback = 1;

		public Stub()
		{
			attachInterface(this, DESCRIPTOR);
		}

		public static IsdcardRemoteService asInterface(IBinder binder)
		{
			if(binder == null)
			{
				return null;
			}
			else
			{
				IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
				return (localInterface != null && localInterface instanceof IsdcardRemoteService)?(IsdcardRemoteService)localInterface:new IsdcardRemoteService.Stub.Proxy(binder);
			}
		}

		public IBinder asBinder()
		{
			return this;
		}

		public String getTransactionName(int code)
		{
			return getDefaultTransactionName(code);
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch(code)
			{
				case TRANSACTION_setCallback:
					data.enforceInterface(DESCRIPTOR);
					// A null binder becomes a null callback, because asInterface returns null for
					// it.
					this.setCallback(IsdcardRemoteCallback.Stub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				case TRANSACTION_copyfile:
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the first string read becomes the
					// source and the second the destination. This matches the order the Proxy
					// writes them, and swapping either side would swap the paths.
					int copyResult = this.copyfile(data.readString(), data.readString());
					// The marker must come before the result, because the Proxy calls
					// readException before readInt.
					reply.writeNoException();
					reply.writeInt(copyResult);
					return true;
				case TRANSACTION_deletefile:
					data.enforceInterface(DESCRIPTOR);
					int deleteResult = this.deletefile(data.readString());
					reply.writeNoException();
					reply.writeInt(deleteResult);
					return true;
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		public static String getDefaultTransactionName(int code)
		{
			switch(code)
			{
				case TRANSACTION_setCallback:
					return "setCallback";
				case TRANSACTION_copyfile:
					return "copyfile";
				case TRANSACTION_deletefile:
					return "deletefile";
				default:
					return null;
			}
		}

		public static boolean setDefaultImpl(IsdcardRemoteService impl)
		{
			// Only the first non-null implementation is accepted; later calls return false.
			if(Stub.Proxy.sDefaultImpl == null && impl != null)
			{
				IsdcardRemoteService.Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			else
			{
				return false;
			}
		}

		public static IsdcardRemoteService getDefaultImpl()
		{
			return Stub.Proxy.sDefaultImpl;
		}

		private static class Proxy implements IsdcardRemoteService
		{
			public static IsdcardRemoteService sDefaultImpl;
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				this.mRemote = remote;
			}

			public IBinder asBinder()
			{
				return this.mRemote;
			}

			public int copyfile(String source, String destination) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(source);
					data.writeString(destination);
					// Flag 0 makes this a blocking call with a reply. The default implementation
					// is used only when transact returns false and one has been set. Otherwise
					// readException rethrows any exception the service reported, and readInt
					// returns its result.
					if(!this.mRemote.transact(TRANSACTION_copyfile, data, reply, 0) && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().copyfile(source, destination);
					}

					reply.readException();
					return reply.readInt();
				}
				finally
				{
					// Both parcels are recycled even when readException or transact throws.
					reply.recycle();
					data.recycle();
				}
			}

			public int deletefile(String path) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(path);
					if(!this.mRemote.transact(TRANSACTION_deletefile, data, reply, 0) && Stub.getDefaultImpl() != null)
					{
						return Stub.getDefaultImpl().deletefile(path);
					}

					reply.readException();
					return reply.readInt();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			public void setCallback(IsdcardRemoteCallback callback) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is sent as a null binder, which the Stub turns back into
					// null.
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					if(!this.mRemote.transact(TRANSACTION_setCallback, data, reply, 0) && Stub.getDefaultImpl() != null)
					{
						// Same fallback as copyfile, but there is no result to return.
						Stub.getDefaultImpl().setCallback(callback);
						return;
					}

					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	class Default implements IsdcardRemoteService
	{
		@Override
		public IBinder asBinder()
		{
			return null;
		}

		@Override
		public int copyfile(String source, String destination) throws RemoteException
		{
			// Both file calls return 0 without touching any file.
			return 0;
		}

		@Override
		public int deletefile(String path) throws RemoteException
		{
			return 0;
		}

		@Override
		public void setCallback(IsdcardRemoteCallback callback) throws RemoteException
		{

		}
	}
}
