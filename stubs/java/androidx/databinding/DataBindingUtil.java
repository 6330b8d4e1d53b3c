package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (the served runtime needs the mapper that
 * the Android Gradle plugin generates). It inflates the layout as a plain layout and hands the
 * root view to the binding class made for it, found in this order:
 * <ol>
 * <li>a factory given to {@link #register(int, Factory)} for the layout id;</li>
 * <li>by name, as the plugin names it: layout {@code activity_edit_schedule} of package
 * {@code com.yc.oa} -> {@code com.yc.oa.databinding.ActivityEditScheduleBinding}, which extends
 * {@link ViewDataBinding} and has {@code public static ActivityEditScheduleBinding bind(View)}.</li>
 * </ol>
 */
public final class DataBindingUtil {

    /**
     * Makes the binding of an inflated layout from its root view.
     */
    public interface Factory {
        ViewDataBinding bind(View root);
    }

    private static final Map<Integer, Factory> FACTORIES = new HashMap<>();

    private DataBindingUtil() {
    }

    public static void register(int layoutId, @NonNull Factory factory) {
        FACTORIES.put(layoutId, factory);
    }

    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    /**
     * The layout is told by the root's tag "layout/NAME_0", as the plugin tags binding roots.
     */
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout root: tag " + tag);
        }
        String name = ((String) tag).substring("layout/".length()).replaceAll("_\\d+$", "");
        Resources resources = root.getResources();
        return bind(root, resources.getIdentifier(name, "layout", root.getContext().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        if (factory != null) {
            return (T) factory.bind(root);
        }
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
