package com.applovin.impl;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Tab strategy of BaseActivity's tab pages: the tabs get their custom views from BaseActivity
 * after they are made, so nothing is set here.
 */
public final class a9_2 implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    }
}
