package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding's runtime (its generated mapper and binding classes come
 * from the Android Gradle plugin, which is not used here): the base of a hand-written data
 * binding class. A subclass keeps its views, stores variables in setVariable and pushes them
 * into the views, observing LiveData with getLifecycleOwner().
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(@NonNull View root) {
        this.root = root;
    }

    /**
     * Sets the variable with this BR id; returns false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
