/*
 * Wraps an inflated fragment_talnorel_view_pager view, finding its tab layout and pager once; bind
 * does no inflation and keeps the given view as root.
 */
package com.elrovex.dhammatalksmobile.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elrovex.dhammatalksmobile.R;
import com.google.android.material.tabs.TabLayout;

/** The views of fragment_talnorel_view_pager: the tabs above the pager. */
public final class FragmentTalnorelViewPagerBinding {
    public final View root;
    public final TabLayout tab;
    public final ViewPager2 viewPager;

    private FragmentTalnorelViewPagerBinding(View root) {
        this.root = root;
        this.tab = root.findViewById(R.id.tab);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static FragmentTalnorelViewPagerBinding bind(View view) {
        // The given view must contain both ids, else the fields stay null.
        return new FragmentTalnorelViewPagerBinding(view);
    }
}
