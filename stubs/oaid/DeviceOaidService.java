package oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's remote OAID service (a system service, not part of this project).
 * Like a generated stub it checks the interface token, reads the callback binder and answers with
 * no exception; it records each transaction that reaches it.
 */
public class DeviceOaidService extends Binder {
    public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

    /** One transaction as the service saw it. */
    public static final class Seen {
        public final int code;
        public final String token;
        public final IBinder callback;

        Seen(int code, String token, IBinder callback) {
            this.code = code;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return "code=" + code + " token=" + token + " callback=" + callback;
        }
    }

    public final List<Seen> seen = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // enforceInterface throws SecurityException for any other token, as the real stub does.
        data.enforceInterface(DESCRIPTOR);
        seen.add(new Seen(code, DESCRIPTOR, data.readStrongBinder()));
        reply.writeNoException();
        return true;
    }
}
