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

/**
 * Each method wraps one call to a platform API that older Android releases lack, so a calling
 * class can reference it behind a runtime version check without naming the newer API itself.
 */
public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns a new, empty loader each call; nothing is cached or shared.
     */
    public static /* synthetic */ ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static /* synthetic */ AutofillId m(TextInputLayout layout) {
        return layout.getAutofillId();
    }

    /**
     * The exception only carries the given path text; it is returned, not thrown.
     */
    public static /* synthetic */ FileSystemException m(String s) {
        return new FileSystemException(s);
    }

    public static /* synthetic */ FileSystemLoopException m_2(String s) {
        return new FileSystemLoopException(s);
    }

    public static /* synthetic */ void m_3() {
    }

    /**
     * Forwards all six arguments unchanged; the caller keeps owning the TypedArray and must
     * recycle it afterwards.
     */
    public static /* synthetic */ void m(RecyclerView view, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        view.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static /* synthetic */ void m(ViewPager2 pager, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        pager.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static /* synthetic */ void m(AppBarLayout layout, boolean z) {
        layout.setKeyboardNavigationCluster(z);
    }

    /**
     * Ambient and spot shadow colours are set separately; callers wanting both must call this and
     * the variant below.
     */
    public static /* synthetic */ void m(BottomAppBar bar, int i) {
        bar.setOutlineAmbientShadowColor(i);
    }

    public static /* synthetic */ void m(NavigationBarItemView view, boolean z) {
        view.setDefaultFocusHighlightEnabled(z);
    }

    /**
     * The second argument is passed through as the platform's flags value.
     */
    public static /* synthetic */ void m(TextInputLayout layout, ViewStructure viewStructure, int i) {
        layout.onProvideAutofillStructure(viewStructure, i);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$1(BottomAppBar bar, int i) {
        bar.setOutlineSpotShadowColor(i);
    }

    public static /* synthetic */ void m$1(TextInputLayout layout, ViewStructure viewStructure, int i) {
        layout.onProvideAutofillVirtualStructure(viewStructure, i);
    }

    public static /* synthetic */ void m$2() {
    }
}
