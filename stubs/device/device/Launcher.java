package device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import stubserver.StubServer;

/**
 * The README's start command: starts the stand-in REST server, then the app's launcher activity under
 * Robolectric (Session), which takes commands on standard input. This does the device's part and no more.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        StubServer.start();
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
