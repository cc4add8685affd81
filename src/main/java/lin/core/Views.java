package lin.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

/**
 * Wires annotated fields and methods to the views of a layout.
 * ViewById fields (private ones and those of superclasses too) get root.findViewById(id); Click
 * methods, taking no parameter or the clicked View, become the click listeners of their views.
 * A name given with id = "..." is looked up in the R class of the target's ResCls, or in the R
 * class set with setResCls when the target has none.
 */
public class Views {
    private static Class<?> sResCls;

    public static void setResCls(Class<?> resCls) {
        sResCls = resCls;
    }

    public static void process(final Object target, View root) {
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewById viewById = field.getAnnotation(ViewById.class);
                if (viewById == null) {
                    continue;
                }
                int id = viewById.value() != 0 ? viewById.value() : resId(target, "id", viewById.id());
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(id));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
            for (final Method method : cls.getDeclaredMethods()) {
                Click click = method.getAnnotation(Click.class);
                if (click == null) {
                    continue;
                }
                method.setAccessible(true);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invoke(target, method, v);
                    }
                };
                for (int id : click.value()) {
                    setClick(root, id, listener);
                }
                for (String name : click.id()) {
                    setClick(root, resId(target, "id", name), listener);
                }
            }
        }
    }

    /**
     * Calls method on target with no argument or with the view, as the method declares.
     */
    static Object invoke(Object target, Method method, View v) {
        try {
            if (method.getParameterTypes().length == 0) {
                return method.invoke(target);
            }
            return method.invoke(target, v);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The layout of a ResId on the target's class, or 0 when it has none.
     */
    static int layoutId(Object target) {
        ResId resId = target.getClass().getAnnotation(ResId.class);
        if (resId == null) {
            return 0;
        }
        return resId.value() != 0 ? resId.value() : resId(target, "layout", resId.id());
    }

    /**
     * Reads R.type.name from the R class of the target.
     */
    static int resId(Object target, String type, String name) {
        ResCls resCls = target.getClass().getAnnotation(ResCls.class);
        Class<?> r = resCls != null ? resCls.value() : sResCls;
        try {
            return Class.forName(r.getName() + "$" + type, true, r.getClassLoader())
                    .getField(name).getInt(null);
        } catch (Exception e) {
            throw new RuntimeException("no resource " + type + "/" + name + " in " + r, e);
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void setClick(View root, int id, View.OnClickListener listener) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }
}
