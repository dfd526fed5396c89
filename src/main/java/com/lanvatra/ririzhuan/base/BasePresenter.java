package com.lanvatra.ririzhuan.base;

import com.lanvatra.ririzhuan.net.RxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the presenters. The view (BaseMvpActivity / BaseMvpFragment) attaches the model and
 * itself, and detaches when it is destroyed, which also drops the requests still running.
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void attach(M model, V view) {
        mModel = model;
        mView = view;
    }

    public void detach() {
        mRxManager.clear();
        mView = null;
        mModel = null;
    }

    /**
     * Builds the presenter and model named by the type arguments &lt;P, M&gt; of the view's class
     * (or of its nearest parameterized superclass) and attaches them to the view. Returns null when
     * the view's class gives none (a raw BaseMvpActivity).
     */
    @SuppressWarnings("unchecked")
    static <P extends BasePresenter> P create(Object view) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
                try {
                    P presenter = (P) ((Class<?>) args[0]).getDeclaredConstructor().newInstance();
                    presenter.attach(((Class<?>) args[1]).getDeclaredConstructor().newInstance(), view);
                    return presenter;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create the presenter of " + view.getClass(), e);
                }
            }
        }
        return null;
    }
}
