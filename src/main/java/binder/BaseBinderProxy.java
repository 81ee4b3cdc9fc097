package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The caller's side of an interface whose binder is in another process.
 */
public class BaseBinderProxy implements IInterface {

	protected final IBinder remote;
	protected final String descriptor;

	public BaseBinderProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
