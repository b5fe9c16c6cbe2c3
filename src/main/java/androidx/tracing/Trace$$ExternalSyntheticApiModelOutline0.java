/*
 * Groups static one-line helpers that forward calls to platform, RecyclerView, ViewPager2 and
 * Material component methods or constructors. The forwarding helpers pass every argument through
 * unchanged and return the callee's result where it has one. They share no state and need no call
 * order.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Builds a new, separate loader on every call, so callers never share one instance.
     */
    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Asks the view for its autofill id on each call and keeps no copy of it.
     */
    public static AutofillId getAutofillId(TextInputLayout layout) {
        return layout.getAutofillId();
    }

    /**
     * The path becomes the exception's file, and its other-file and reason stay null.
     */
    public static FileSystemException newFileSystemException(String path) {
        return new FileSystemException(path);
    }

    /**
     * Only the file is supplied, which is the path where the directory cycle was detected.
     */
    public static FileSystemLoopException newFileSystemLoopException(String path) {
        return new FileSystemLoopException(path);
    }

    public static void m_3() {
    }

    /**
     * Arguments keep their order, so swapping defStyleAttr and defStyleRes here would pass them to
     * the wrong parameters.
     */
    public static void saveAttributeDataForStyleable(RecyclerView view, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Which overload runs depends on the static type of the first argument.
     */
    public static void saveAttributeDataForStyleable(ViewPager2 pager, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        pager.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Turns cluster membership on or off for focus-cluster keyboard navigation.
     */
    public static void setKeyboardNavigationCluster(AppBarLayout layout, boolean isCluster) {
        layout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * The color is a packed ARGB int and is not resolved from a resource id here.
     */
    public static void setOutlineAmbientShadowColor(BottomAppBar bar, int color) {
        bar.setOutlineAmbientShadowColor(color);
    }

    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView view, boolean enabled) {
        view.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * The flags reach the layout's own override unchanged.
     */
    public static void onProvideAutofillStructure(TextInputLayout layout, ViewStructure viewStructure, int flags) {
        layout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static void m$1() {
    }

    /**
     * Takes a packed ARGB int, like the ambient-shadow helper.
     */
    public static void setOutlineSpotShadowColor(BottomAppBar bar, int color) {
        bar.setOutlineSpotShadowColor(color);
    }

    public static void onProvideAutofillVirtualStructure(TextInputLayout layout, ViewStructure viewStructure, int flags) {
        layout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }

    public static void m$2() {
    }
}
