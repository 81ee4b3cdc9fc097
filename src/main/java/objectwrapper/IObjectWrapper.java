/*
 * Binder interface with the descriptor com.google.android.gms.dynamic.IObjectWrapper that declares
 * no methods of its own. The nested stub is the local side, the proxy wraps a remote binder, and
 * asInterface chooses between them.
 */
package objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseBinderProxy;
import binder.BaseBinderStub;

public interface IObjectWrapper extends IInterface {
    public static class ObjectWrapperStub extends BaseBinderStub implements IObjectWrapper{
        public static final class ObjectWrapperProxy extends BaseBinderProxy implements IObjectWrapper{

            public ObjectWrapperProxy(IBinder impl) {
                super(impl, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder is in this
         * process and implements the interface, and otherwise a new proxy around the binder.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof IObjectWrapper)
                return (IObjectWrapper)iInterface;
            return new ObjectWrapperProxy(binder);
        }
    }
}
