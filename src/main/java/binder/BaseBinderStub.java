package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The local side of an interface: a binder that answers queryLocalInterface for its descriptor
 * with itself.
 */
public class BaseBinderStub extends Binder implements IInterface {

	public BaseBinderStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
