package oaid;

import android.os.Binder;

/**
 * Callback that a remote OAID service holds between registerCallback and unregisterCallback.
 */
public interface OaidCallback {
    /**
     * The binder form of a callback, which OaidServiceProxy writes into the parcel as a strong
     * binder.
     */
    class CallbackBinder extends Binder implements OaidCallback {
    }
}
