package com.elrovex.dhammatalksmobile.ui;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.platform.y_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.elrovex.dhammatalksmobile.ui.main.CreationExtrasProvider;
import com.elrovex.dhammatalksmobile.ui.main.FragmentProvider;
import com.elrovex.dhammatalksmobile.ui.main.StoreOwnerProvider;
import com.elrovex.dhammatalksmobile.ui.main.ViewModelStoreProvider;
import com.elrovex.dhammatalksmobile.ui.series.ViewModelFactoryProvider;

import d9.c_2;
import o9.p_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewModelProvidersTest {

    public static class Counter extends ViewModel {
    }

    @Test
    public void fragmentScopedModelsLiveInTheFragmentAndSharedOnesInTheActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        c_2 ownerLazy = y_2.h(3, new StoreOwnerProvider(new FragmentProvider(fragment)));
        ViewModelFactoryProvider factory = new ViewModelFactoryProvider(fragment);
        ViewModelLazy<Counter> own = new ViewModelLazy<>(p_2.a(Counter.class), new ViewModelStoreProvider(ownerLazy), factory);
        ViewModelLazy<Counter> shared = new ViewModelLazy<>(p_2.a(Counter.class),
                new com.elrovex.dhammatalksmobile.ui.series.ViewModelStoreProvider(fragment), factory);

        assertSame(new ViewModelProvider(fragment).get(Counter.class), own.getValue());
        assertSame(new ViewModelProvider(activity).get(Counter.class), shared.getValue());
        assertNotSame(own.getValue(), shared.getValue());
        // A fragment offers no creation extras, so the empty ones stand in.
        assertSame(b2.a_2.a_3.b, new CreationExtrasProvider(null, ownerLazy).f());
    }
}
