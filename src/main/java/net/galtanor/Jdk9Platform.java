/*
 * TLS hook for OkHttp that sets and reads ALPN protocols through two reflected methods supplied at
 * construction. Configuration writes the protocol names into the socket's SSL parameters, and
 * selection reads back the negotiated protocol. Reflection failures surface as AssertionError.
 */
package net.galtanor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public final class Jdk9Platform extends Platform {
    public final Method setProtocolsMethod;
    public final Method getAlpnSelectedProtocolMethod;

    public Jdk9Platform(Method setProtocolsMethod, Method getAlpnSelectedProtocolMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getAlpnSelectedProtocolMethod = getAlpnSelectedProtocolMethod;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
        try {
            SSLParameters parameters = socket.getSSLParameters();
            List<String> names = Platform.alpnProtocolNames(protocols);

            // The names go in as one String array argument, wrapped in an Object array so
            // reflection does not spread them into separate arguments.
            setProtocolsMethod.invoke(parameters, new Object[]{names.toArray(new String[names.size()])});
            // getSSLParameters returns a copy, so the changes take effect only once they are
            // written back to the socket.
            socket.setSSLParameters(parameters);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to set ssl parameters", e);
        }
    }

    @Override
    public final @Nullable String getSelectedProtocol(SSLSocket socket) {
        try {
            String protocol = (String)getAlpnSelectedProtocolMethod.invoke(socket);
            // Both null and an empty string mean no protocol was agreed, and each is reported as
            // null.
            if (protocol != null && !protocol.equals("")) {
                return protocol;
            }
            return null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError("unable to get selected protocols", e);
        }
    }
}
