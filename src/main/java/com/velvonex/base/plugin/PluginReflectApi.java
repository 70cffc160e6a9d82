/*
 * Lets subclasses call a method by name through reflection, either on themselves or on a given
 * object, with optional parameter types and arguments. Each overload first looks for a public
 * method, inherited ones included. On NoSuchMethodException it retries among methods declared on
 * the runtime class at any access level. Failures are printed or logged rather than thrown, and
 * the caller gets null, which is also the result for void methods.
 */
package com.velvonex.base.plugin;

import com.velvonex.common.utils.Log;

import java.lang.reflect.Method;

/**
 * 包名：com.velvonex.base.plugin
 * 描述：反射api工具类
 */
public abstract class PluginReflectApi {

    /**
     * Log tag used when both lookups fail. It is an instance field, so each object holds its own
     * copy.
     */
    private String TAG = "PluginReflectApi";

    /**
     * 无参数无返回值可以调用该方法
     *
     * @param methodName 方法名称
     */
    protected Object invoke(String methodName) {
        Object obj = null;
        try {
            // getMethod sees only public methods but also searches superclasses. A public onStart
            // inherited from a parent, for example, is found here.
            Method method = this.getClass().getMethod(methodName);
            method.setAccessible(true);
            obj = method.invoke(this);
        } catch (NoSuchMethodException e) {
            try {
                // getDeclaredMethod reaches private and protected methods, but only those declared
                // on the runtime class itself. A private method in a superclass is not found, so
                // it ends up in the log below.
                Method method = this.getClass().getDeclaredMethod(methodName);
                method.setAccessible(true);
                obj = method.invoke(this);
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e(TAG, this.getClass().getSimpleName() + ",没有实现该方法： " + methodName);
            }
        } catch (Exception e) {
            // Reached when the public method exists but calling it fails, for example when the
            // target throws. The trace is printed, nothing is logged, and null is returned.
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 有参数可以调用该方法
     *
     * @param methodName 方法名称
     */
    protected Object invoke(String methodName, Class<?>[] argsClass, Object[] args) {
        Object obj = null;
        try {
            // argsClass must match the declared parameter types exactly. A method taking int is
            // not found with Integer.class, so the fallback and then the log run.
            Method method = this.getClass().getMethod(methodName, argsClass);
            method.setAccessible(true);
            obj = method.invoke(this, args);
        } catch (NoSuchMethodException e) {
            try {
                Method method = this.getClass().getDeclaredMethod(methodName, argsClass);
                method.setAccessible(true);
                obj = method.invoke(this, args);
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e(TAG, this.getClass().getSimpleName() + ",没有实现该方法： " + methodName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 无参数无返回值可以调用该方法
     *
     * @param methodName 方法名称
     */
    protected Object invoke(Object mainObject, String methodName) {
        // mainObject must be non-null. This getClass call sits outside the try, so a null object
        // throws NullPointerException to the caller.
        Class<?> clazz = mainObject.getClass();
        Object obj = null;
        try {
            Method method = clazz.getMethod(methodName);
            method.setAccessible(true);
            obj = method.invoke(mainObject);
        } catch (NoSuchMethodException e) {
            try {
                Method method = clazz.getDeclaredMethod(methodName);
                method.setAccessible(true);
                obj = method.invoke(mainObject);
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e(TAG, mainObject.getClass().getSimpleName() + ",没有实现该方法： " + methodName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 有参数可以调用该方法
     *
     * @param methodName 方法名称
     */
    protected Object invoke(Object mainObject, String methodName, Class[] paramClass, Object[] objects) {
        Class<?> clazz = mainObject.getClass();
        Object obj = null;
        try {
            Method method = clazz.getMethod(methodName, paramClass);
            method.setAccessible(true);
            obj = method.invoke(mainObject, objects);
        } catch (NoSuchMethodException e) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, paramClass);
                method.setAccessible(true);
                obj = method.invoke(mainObject, objects);
            } catch (Exception e2) {
                e2.printStackTrace();
                Log.e(TAG, mainObject.getClass().getSimpleName() + ",没有实现该方法： " + methodName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
