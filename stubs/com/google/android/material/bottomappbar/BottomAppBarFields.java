// Joins the bottom-bar animation listeners to what Material's BottomAppBar keeps to itself: its
// private fields (animation counter, mode and menu animators, pending menu) and private
// dispatchAnimationEnd and getFabTranslationX by reflection, its protected
// getActionMenuViewTranslationX from the same package.
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class BottomAppBarFields {
    public static Object get(BottomAppBar bar, String name) {
        try {
            return field(name).get(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(BottomAppBar bar, String name, Object value) {
        try {
            field(name).set(bar, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void dispatchAnimationEnd(BottomAppBar bar) {
        call(bar, "dispatchAnimationEnd", new Class<?>[0]);
    }

    public static float getFabTranslationX(BottomAppBar bar, int fabAlignmentMode) {
        return (Float) call(bar, "getFabTranslationX", new Class<?>[] {int.class}, fabAlignmentMode);
    }

    public static int getActionMenuViewTranslationX(BottomAppBar bar, ActionMenuView menuView, int fabAlignmentMode, boolean fabAttached) {
        return bar.getActionMenuViewTranslationX(menuView, fabAlignmentMode, fabAttached);
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = BottomAppBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object call(BottomAppBar bar, String name, Class<?>[] types, Object... args) {
        try {
            Method method = BottomAppBar.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            // invoke wraps any exception the private method throws in InvocationTargetException,
            // so it reaches callers as an IllegalStateException rather than as itself.
            return method.invoke(bar, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
