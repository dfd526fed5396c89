package com.lanvatra.ririzhuan.server;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** A presenter's view (XContract.IView) that keeps the arguments of the last call of each method. */
public final class Calls {
    private final Map<String, Object[]> last = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            last.put(method.getName(), args);
            return null;
        });
    }

    /** The arguments of the last call of this method since the last take; fails if none came. */
    public Object[] take(String method) {
        Object[] args = last.remove(method);
        if (args == null) throw new AssertionError("the view got no " + method);
        return args;
    }
}
