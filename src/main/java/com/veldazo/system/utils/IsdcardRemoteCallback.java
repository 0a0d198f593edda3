/*
 * Defines a Binder callback that carries a long through onDoing and then a boolean through
 * onFinished. The receiving side extends Stub, whose onTransact unpacks each incoming parcel and
 * calls the matching method. The sending side gets a Proxy from asInterface, which writes the same
 * arguments into a parcel and sends it with code 1 or 2. Both sides must agree on the descriptor
 * string and the codes, or enforceInterface rejects the call. Default supplies no-op bodies.
 */
package com.veldazo.system.utils;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IsdcardRemoteCallback extends IInterface
{
	public void onDoing(long progress) throws RemoteException;

	public void onFinished(boolean success) throws RemoteException;

	public static abstract class Stub extends Binder implements IsdcardRemoteCallback
	{
		private static final String DESCRIPTOR = "com.veldazo.system.utils.IsdcardRemoteCallback";
		static final int TRANSACTION_onDoing = 1;
		static final int TRANSACTION_onFinished = 2;

		public Stub()
		{
			// Registering under the descriptor lets queryLocalInterface in asInterface return this
			// object directly when caller and callee share a process.
			attachInterface(this, DESCRIPTOR);
		}

		public static IsdcardRemoteCallback asInterface(IBinder binder)
		{
			if(binder == null)
			{
				return null;
			}
			else
			{
				IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
				// A local match is used as is, so calls skip parceling; otherwise every call is
				// wrapped in a Proxy that goes through transact.
				return (localInterface != null && localInterface instanceof IsdcardRemoteCallback)?(IsdcardRemoteCallback)localInterface:new IsdcardRemoteCallback.Stub.Proxy(binder);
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
			switch (code)
			{
				case TRANSACTION_onDoing:
					// Checks the token that the Proxy writes with writeInterfaceToken, and throws
					// if the descriptors differ.
					data.enforceInterface(DESCRIPTOR);
					this.onDoing(data.readLong());
					return true;
				case TRANSACTION_onFinished:
					data.enforceInterface(DESCRIPTOR);
					// The boolean travels as an int, and any nonzero value reads as true, matching
					// the 1 or 0 that the Proxy writes.
					this.onFinished(data.readInt() != 0);
					return true;
				// Answers a descriptor query by writing the descriptor into the reply; unknown
				// codes fall through to Binder's own handling.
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
				case TRANSACTION_onDoing:
					return "onDoing";
				case TRANSACTION_onFinished:
					return "onFinished";
				default:
					return null;
			}
		}

		public static boolean setDefaultImpl(IsdcardRemoteCallback impl)
		{
			// Only the first non-null implementation is kept; later calls return false and leave
			// it unchanged.
			if(Stub.Proxy.sDefaultImpl == null && impl != null)
			{
				IsdcardRemoteCallback.Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			else
			{
				return false;
			}
		}

		public static IsdcardRemoteCallback getDefaultImpl()
		{
			return Stub.Proxy.sDefaultImpl;
		}

		private static class Proxy implements IsdcardRemoteCallback
		{
			public static IsdcardRemoteCallback sDefaultImpl;
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				this.mRemote = remote;
			}

			public IBinder asBinder()
			{
				return this.mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			public void onDoing(long progress) throws RemoteException
			{
				Parcel data = Parcel.obtain();

				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(progress);
					// FLAG_ONEWAY makes the call one-way with no reply parcel, so it returns without
					// waiting for the callee. The call goes to the default implementation only
					// when transact returns false and one has been set.
					if(this.mRemote.transact(TRANSACTION_onDoing, data, null, FLAG_ONEWAY) || Stub.getDefaultImpl() == null)
					{
						return;
					}

					Stub.getDefaultImpl().onDoing(progress);
				}
				finally
				{
					// The parcel is recycled on every path, including when transact throws.
					data.recycle();
				}

			}

			public void onFinished(boolean success) throws RemoteException
			{
				Parcel data = Parcel.obtain();

				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(success?1:0);
					if(this.mRemote.transact(TRANSACTION_onFinished, data, null, FLAG_ONEWAY) || Stub.getDefaultImpl() == null)
					{
						return;
					}

					Stub.getDefaultImpl().onFinished(success);
				}
				finally
				{
					data.recycle();
				}

			}
		}
	}

	class Default implements IsdcardRemoteCallback
	{
		@Override
		public IBinder asBinder()
		{
			return null;
		}

		@Override
		public void onDoing(long progress) throws RemoteException
		{

		}

		@Override
		public void onFinished(boolean success) throws RemoteException
		{

		}
	}
}
