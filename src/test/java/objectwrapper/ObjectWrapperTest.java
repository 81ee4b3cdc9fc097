/*
 * Checks how asInterface resolves a binder: null gives null, the stub's own binder gives back that
 * same stub, and a foreign Binder is wrapped in a proxy that keeps it.
 */
package objectwrapper;

import static org.junit.Assert.*;

import android.os.Binder;
import objectwrapper.IObjectWrapper.ObjectWrapperStub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

	@Test
	public void asInterfaceGivesNullTheLocalStubOrAProxy() {
		assertNull(ObjectWrapperStub.asInterface(null));

		ObjectWrapperStub stub = new ObjectWrapperStub();
		assertSame(stub, ObjectWrapperStub.asInterface(stub.asBinder()));

		Binder foreign = new Binder();
		IObjectWrapper proxy = ObjectWrapperStub.asInterface(foreign);
		assertTrue(proxy instanceof ObjectWrapperStub.ObjectWrapperProxy);
		assertSame(foreign, proxy.asBinder());
	}
}
