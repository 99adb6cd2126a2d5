/*
 * Wraps an inflated layout whose views carry no bound expressions. mapBindings collects 66
 * id-bearing views into a 67-slot array, and the second constructor casts each slot and hands it
 * to the FragmentMainBinding superclass; only the root RelativeLayout is stored here. The static
 * slot table and the casts must change together, because the table decides which slot each view
 * lands in. After construction, mDirtyFlags drives the rebind cycle under the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each resource id to its slot in the bindings array; slot 0 is never assigned here, and
     * the constructor reads the root from it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hcsc.ai.R.id.ssmShowMore, 1);
        // Slot 2 is cast to com.kelin.banner.view.BannerView, so the view with this id must be of
        // that type or construction fails with ClassCastException.
        sViewsWithIds.put(com.hcsc.ai.R.id.bannerView, 2);
        sViewsWithIds.put(com.hcsc.ai.R.id.dotView1, 3);
        sViewsWithIds.put(com.hcsc.ai.R.id.dotView2, 4);
        sViewsWithIds.put(com.hcsc.ai.R.id.dotView3, 5);
        // From slot 6 to slot 54 the entries form triples of a RelativeLayout, a TextView and a
        // plain View, as the casts show; the one exception is slot 9, a lone TextView.
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickJqbj, 6);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg1, 7);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine1, 8);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlgjqbj, 9);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickDsp, 10);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg11, 11);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine11, 12);
        sViewsWithIds.put(com.hcsc.ai.R.id.relZmt, 13);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg12, 14);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine12, 15);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickDh, 16);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg112, 17);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine112, 18);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickGzzj, 19);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg13, 20);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine13, 21);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickPPTDG, 22);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg113, 23);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine113, 24);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickYJG, 25);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg134, 26);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine134, 27);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickZT, 28);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg1134, 29);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine11344, 30);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickXSXZ, 31);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg1345, 32);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine1345, 33);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickSG, 34);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg11345, 35);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine1134, 36);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickLWBX, 37);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg13456, 38);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine13456, 39);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickGQS, 40);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg13456789, 41);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine13456789, 42);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickLSZJ, 43);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg134567, 44);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine134567, 45);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickShjy, 46);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg134567sh, 47);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine134567sg, 48);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickXzqg, 49);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg1345678, 50);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine1345678, 51);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickYsjh, 52);
        sViewsWithIds.put(com.hcsc.ai.R.id.alginImg134567821, 53);
        sViewsWithIds.put(com.hcsc.ai.R.id.viewLine1345678212, 54);
        // Slots 55–59 and 60–64 form two parallel runs of a LinearLayout, an ImageView and three
        // TextViews.
        sViewsWithIds.put(com.hcsc.ai.R.id.roVw, 55);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgSet, 56);
        sViewsWithIds.put(com.hcsc.ai.R.id.title, 57);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvTimes, 58);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvContext, 59);
        sViewsWithIds.put(com.hcsc.ai.R.id.roVw2, 60);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgSet2, 61);
        sViewsWithIds.put(com.hcsc.ai.R.id.title2, 62);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvTimes2, 63);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvContext2, 64);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvMore, 65);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvNotDate, 66);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The 67 is the 66 table entries plus slot 0 for the root; a listed id not found in the tree
     * leaves its slot null, and the casts pass that null on.
     */
    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no local fields are observed, which matches
        // onFieldChange. The view arguments follow the superclass parameter order rather than slot
        // order: slot 7 (alginImg1) comes first and slot 2 (the BannerView) seventeenth. Any slot
        // holding another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[47]
            , (com.kelin.banner.view.BannerView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[48]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag records
        // this binding on root for later lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind request comes after every field is assigned; it lowers
        // mDirtyFlags from all ones to 1, and both values make hasPendingBindings true.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind after releasing it, so
     * the base class schedules a pass that ends in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the 64-bit flag word under the same lock that invalidateAll and executeBindings take,
     * so it never sees a half-written value; it is true from construction until executeBindings
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true for every id; nothing is stored, so no value set
     * here reaches executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no observed field can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are cleared
        synchronized(this) {
            // After this zeroing, hasPendingBindings returns false until invalidateAll sets the
            // bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
