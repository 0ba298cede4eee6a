/*
 * Stores and reads single values of five boxed types in one private SharedPreferences file. The
 * runtime class of the value or default picks the typed put or get call. A value from setParam is
 * read back by calling getParam with a default of the same type, and clear wipes the whole file.
 */
package com.mitavio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPrefersUtils {

    private static final String FILE_NAME= "KKADS_User_property";

    /**
     * The value's simple class name picks the storage type, so value must not be null. A type
     * other than Integer, Float, Long, String or Boolean is skipped, and the empty edit is still
     * applied.
     */
    public static void setParam(Context context, String key, Object value) {
        String simpleName = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (simpleName) {
            case "Integer":
                editor.putInt(key, (Integer) value);
                break;
            case "Float":
                editor.putFloat(key, (Float) value);
                break;
            case "Long":
                editor.putLong(key, (Long) value);
                break;
            case "String":
                editor.putString(key, (String) value);
                break;
            case "Boolean":
                editor.putBoolean(key, (Boolean) value);
                break;
            default:
                break;
        }
        editor.apply();
    }

    /**
     * The default's class picks the typed getter, so defaultObj must be non-null. For example, a
     * default of 0 reads an int and returns the stored int, or 0 when the key is absent.
     */
    public static Object getParam(Context context, String key, Object defaultObj) {
        String simpleName = defaultObj.getClass().getSimpleName();
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            switch (simpleName) {
                case "Integer":
                    return sharedPreferences.getInt(key, (Integer) defaultObj);
                case "Float":
                    return sharedPreferences.getFloat(key, (Float) defaultObj);
                case "Long":
                    return sharedPreferences.getLong(key, (Long) defaultObj);
                case "String":
                    return sharedPreferences.getString(key, (String) defaultObj);
                case "Boolean":
                    return sharedPreferences.getBoolean(key, (Boolean) defaultObj);
                default:
                    break;
            }
        } catch (Exception e) {
            // unreadable or mistyped value: fall back to the default result below
        }
        // Reached when the default's type is unsupported or the read throws, for example when the
        // key was stored with another type; the result is then the Float 0.0f, not defaultObj.
        return 0.0f;
    }

    public static void clear(Context context){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public static void clearAll(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String mKeyName = "定义的键名";
        editor.remove(mKeyName);
        editor.apply();
    }
}
