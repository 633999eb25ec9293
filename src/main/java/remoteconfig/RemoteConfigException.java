/*
 * Checked exception that carries a message and can optionally wrap a cause exception.
 */
package remoteconfig;

public class RemoteConfigException
        extends Exception {
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Exception exception) {
        super(message, exception);
    }

}
