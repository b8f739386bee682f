/*
 * Connects the login screen's inflated views to their typed fields. The static table tells
 * mapBindings which view ids go into which slot of a 35-entry array. The private constructor then
 * casts each slot to its widget type and passes them to the superclass in its parameter order. The
 * layout has no variables or expressions, so the dirty flag only records that a pass was
 * requested, and executeBindings just clears it.
 */
package edu.fenvefen.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.fenvefen.mobile.android.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Keys are view ids and values are slot indexes in the bindings array. Each slot from 2 to 34
     * appears exactly once. Slots 0 and 1 have no id entry; the constructor reads them as a
     * FrameLayout and a LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362708, 2);
        sViewsWithIds.put(2131362807, 3);
        sViewsWithIds.put(R.id.logoIV, 4);
        sViewsWithIds.put(R.id.welcome, 5);
        sViewsWithIds.put(R.id.loginOrApplyText, 6);
        sViewsWithIds.put(2131362115, 7);
        sViewsWithIds.put(R.id.errorLayout, 8);
        sViewsWithIds.put(R.id.errorLabel, 9);
        sViewsWithIds.put(2131362353, 10);
        sViewsWithIds.put(2131363235, 11);
        sViewsWithIds.put(2131363236, 12);
        sViewsWithIds.put(2131363003, 13);
        sViewsWithIds.put(2131362400, 14);
        sViewsWithIds.put(2131363271, 15);
        sViewsWithIds.put(2131362939, 16);
        sViewsWithIds.put(2131362111, 17);
        sViewsWithIds.put(2131362106, 18);
        sViewsWithIds.put(R.id.keepMeLbl, 19);
        sViewsWithIds.put(2131362026, 20);
        sViewsWithIds.put(2131361943, 21);
        sViewsWithIds.put(R.id.forgotLayoutAda, 22);
        sViewsWithIds.put(R.id.resetPswTVAda, 23);
        sViewsWithIds.put(R.id.forgotLayout, 24);
        sViewsWithIds.put(R.id.bottomLayoutError, 25);
        sViewsWithIds.put(2131363122, 26);
        sViewsWithIds.put(2131363268, 27);
        sViewsWithIds.put(R.id.splashIllusionLayout, 28);
        sViewsWithIds.put(R.id.imageView, 29);
        sViewsWithIds.put(R.id.ping_auto_login, 30);
        sViewsWithIds.put(2131362872, 31);
        sViewsWithIds.put(R.id.bottomLayout, 32);
        sViewsWithIds.put(2131363120, 33);
        sViewsWithIds.put(2131363267, 34);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, one more than the highest slot index, 34. The null means no
        // included layouts are registered, so slot 2 is wrapped by its own bind call in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    /**
     * Arguments must follow the superclass constructor's parameter list, which is not in slot
     * order: the first is slot 21 and the second is slot 32. The 0 is the local field count passed
     * on to ViewDataBinding. A null slot stays null through its cast. Slot 2 is the only one
     * tested, because it is wrapped by InternetConnectionLayoutBinding.bind.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[19]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , bindings[2] != null ? edu.fenvefen.mobile.android.databinding.InternetConnectionLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[16]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[33]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[26]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[11]
            , (edu.fenvefen.mobile.android.widgets.CPEditText) bindings[12]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[34]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[27]
            , (android.view.View) bindings[15]
            , (edu.fenvefen.mobile.android.widgets.CPTextView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so that a later DataBindingUtil lookup on that view
        // returns it.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags becomes
        // 0x1 and one rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Assignment rather than OR is used because
                // a full invalidation replaces any earlier bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so
        // hasPendingBindings reports true in the meantime.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value that exists before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: the id and value are ignored and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change can mark this binding
        // dirty here.
        return false;
    }


    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags. hasPendingBindings then
        // stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
