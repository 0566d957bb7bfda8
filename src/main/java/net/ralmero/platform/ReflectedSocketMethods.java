/*
 * Immutable holder for three reflected Method objects, named for setting a hostname and for
 * setting and reading ALPN protocols; it stores them and calls none.
 */
package net.ralmero.platform;

import java.lang.reflect.Method;

public final class ReflectedSocketMethods {
    public final Method getAlpnMethod;
    public final Method setAlpnMethod;
    public final Method setHostnameMethod;

    public ReflectedSocketMethods(Method setHostnameMethod, Method setAlpnMethod, Method getAlpnMethod) {
        this.setHostnameMethod = setHostnameMethod;
        this.setAlpnMethod = setAlpnMethod;
        this.getAlpnMethod = getAlpnMethod;
    }
}
