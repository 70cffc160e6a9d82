/*
 * Reflection helper that turns an object's declared fields into a name-to-value map. It returns a
 * Map argument unchanged and gives an empty map for null. It also holds a null-or-zero-length
 * string check.
 */
package com.velvonex.common.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 包名：com.velvonex.common.utils
 */
public class StrUtil {

    /**
     * 对象的字段转为Map，Map原样返回；读不到的字段不放入
     */
    public static Map<String, Object> object2Map(Object obj) {
        // The same map object is returned without a copy, so changes to the result also change the
        // caller's map.
        if (obj instanceof Map) {
            return (Map<String, Object>) obj;
        }
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        // getDeclaredFields covers the runtime class's own fields, static ones included, but not
        // fields inherited from a superclass; a field that throws is logged and left out.
        for (Field field : obj.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                map.put(field.getName(), field.get(obj));
            } catch (Exception e) {
                Log.e("object2Map, field " + field.getName() + " not readable");
            }
        }
        return map;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
