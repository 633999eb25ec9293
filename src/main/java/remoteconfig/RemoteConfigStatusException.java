/*
 * Adds an integer status code to RemoteConfigException. Both constructors store the status, and
 * the second also chains a cause.
 */
package remoteconfig;

public final class RemoteConfigStatusException
        extends RemoteConfigException {
    public final int status;

    public RemoteConfigStatusException(int status, String message) {
        super(message);
        this.status = status;
    }

    public RemoteConfigStatusException(int status, String message, RemoteConfigStatusException e) {
        super(message, e);
        this.status = status;
    }

}
