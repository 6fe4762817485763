/*
 * Checks the OAID service proxy against an in-process service, with Robolectric supplying real
 * Binder and Parcel objects. The tests cover the transaction codes and callback binders the
 * service receives, the interface token the proxy sends, and how null or non-binder callbacks are
 * handled.
 */
package oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OaidServiceProxyTest {
    private final DeviceOaidService service = new DeviceOaidService();
    /**
     * JUnit builds a fresh instance for each test, so service.seen starts empty and index 0 is
     * always that test's first call.
     */
    private final OaidService proxy = new OaidService.OaidServiceStub.OaidServiceProxy(service);

    @Test
    public void registersThenUnregistersTheCallbackBinder() throws Exception {
        OaidCallback callback = new OaidCallback.CallbackBinder();
        proxy.registerCallback(callback);
        proxy.unregisterCallback(callback);
        // Register arrives as code 2 and unregister as code 3, in call order, and the service gets
        // the very callback object back.
        assertEquals(2, service.seen.get(0).code);
        assertEquals(3, service.seen.get(1).code);
        assertSame(callback, service.seen.get(0).callback);
        assertSame(callback, service.seen.get(1).callback);
    }

    @Test
    public void aServiceOfAnotherInterfaceRefusesTheToken() {
        Binder other = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws SecurityException when the token the proxy wrote names
                // another interface; a local Binder runs onTransact on the caller's thread, so the
                // exception reaches the test.
                data.enforceInterface("another.IService");
                return true;
            }
        };
        assertThrows(SecurityException.class, () -> new OaidService.OaidServiceStub.OaidServiceProxy(other).registerCallback(null));
    }

    @Test
    public void nullCallbackWritesNullBinder() throws Exception {
        proxy.registerCallback(null);
        assertNull(service.seen.get(0).callback);
    }

    @Test
    public void callbackThatIsNotABinderIsRefused() {
        // An OaidCallback that is not the CallbackBinder implementation fails the proxy's cast.
        assertThrows(ClassCastException.class, () -> proxy.registerCallback(new OaidCallback() {}));
    }
}
