package com.zaldenix.sdk.other;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Calls methods of classes that may be absent at run time.
 */
public class ReflectionHelper {

    /**
     * Calls one method by name, on an instance or, with {@link #setStaticClass}, as a static
     * method of that class.
     */
    public static class MethodInvoker {
        private final Object mInstance;
        private final String mMethodName;
        private Class<?> mClass;
        private final List<Class<?>> mParamTypes = new ArrayList<>();
        private final List<Object> mParams = new ArrayList<>();

        public MethodInvoker(Object instance, String methodName) {
            mInstance = instance;
            mMethodName = methodName;
            mClass = instance == null ? null : instance.getClass();
        }

        public MethodInvoker setStaticClass(Class<?> clazz) {
            mClass = clazz;
            return this;
        }

        public <T> MethodInvoker addParam(Class<T> type, T value) {
            mParamTypes.add(type);
            mParams.add(value);
            return this;
        }

        public Object execute() throws Exception {
            Method method = mClass.getMethod(mMethodName, mParamTypes.toArray(new Class<?>[0]));
            return method.invoke(mInstance, mParams.toArray());
        }
    }
}
