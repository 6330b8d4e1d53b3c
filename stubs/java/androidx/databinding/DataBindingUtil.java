package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (the served runtime needs the mapper that
 * the Android Gradle plugin generates). It inflates the layout as a plain layout and hands the
 * root view to the binding class made for it, found by name as the plugin names it: layout
 * {@code activity_edit_schedule} of package {@code com.yc.oa} ->
 * {@code com.yc.oa.databinding.ActivityEditScheduleBinding}, which extends {@link ViewDataBinding}
 * and has {@code public static ActivityEditScheduleBinding bind(View)}.
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Resources resources = root.getResources();
        StringBuilder className = new StringBuilder(resources.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : resources.getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        Method bind;
        try {
            bind = Class.forName(className.toString()).getMethod("bind", View.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding class for layout "
                    + resources.getResourceEntryName(layoutId) + " (looked for " + className + ")", e);
        }
        try {
            return (T) bind.invoke(null, root);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
