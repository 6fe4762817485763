package start;

import java.nio.file.Files;
import java.nio.file.Paths;
import oaid.DeviceOaidService;
import oaid.OaidCallback;
import oaid.OaidService;

/**
 * The oaid example. Each input line is "register" or "unregister", optionally followed by
 * "null" to pass no callback; the proxy sends it to the stand-in OAID service, which refuses any
 * other interface token, and the example prints what the service saw.
 */
public final class OaidExample {
    public static void main(String[] args) throws Exception {
        DeviceOaidService service = new DeviceOaidService();
        OaidService proxy = new OaidService.OaidServiceStub.OaidServiceProxy(service);
        OaidCallback callback = new OaidCallback.CallbackBinder();
        System.out.println("callback binder: " + callback);
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            if (line.isBlank()) continue;
            String[] words = line.trim().split("\\s+");
            OaidCallback given = words.length > 1 && words[1].equals("null") ? null : callback;
            if (words[0].equals("register")) proxy.registerCallback(given);
            else proxy.unregisterCallback(given);
            System.out.println(line.trim() + " -> token accepted, service saw " + service.seen.get(service.seen.size() - 1));
        }
    }
}
