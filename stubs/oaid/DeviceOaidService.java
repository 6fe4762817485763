// Stand-in for the device's remote OAID service (a system service, not part of this project).
package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's remote OAID service (a system service, not part of this project).
 * Like a generated stub it checks the interface token with enforceInterface (any other token
 * throws SecurityException), reads the callback binder and answers with no exception; it records
 * the code and the callback of each transaction that passes the check.
 */
public class DeviceOaidService extends Binder {
    public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

    /** One transaction as the service saw it. */
    public static final class Seen {
        public final int code;
        public final IBinder callback;

        Seen(int code, IBinder callback) {
            this.code = code;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "code=" + code + " callback=" + callback;
        }
    }

    public final List<Seen> seen = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        seen.add(new Seen(code, data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
