/*
 * Abstract holder of the main activity's views. A subclass passes in each view, already found in
 * the layout, and the constructor stores them in public final fields that callers read directly.
 * mMainViewModel holds the MusicBrowser variable, which stays outside the constructor. The fields
 * are assigned exactly once, so a view cannot be swapped after construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.home.callbacks.MusicBrowser;

public abstract class ActivityMainBaseBinding extends ViewDataBinding {

    public final ImageView btnHome;

    public final ImageView btnSearch;

    public final ImageView btnMenu;

    public final ImageView btnSort;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    public final ImageView btnSettings;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    public final FrameLayout fragmentContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager2 viewPager;

    /**
     * Not final and never set by the constructor, so it is null until a subclass or caller assigns
     * it.
     */
    public MusicBrowser mMainViewModel;

    public ActivityMainBaseBinding(Object _bindingComponent, View _root, ImageView btnHome,
        ImageView btnSearch, ImageView btnMenu, ImageView btnSort, ConstraintLayout rootLayout,
        Toolbar toolbar, ImageView btnSettings, ProgressBar progressBar, TabLayout tabLayout,
        FrameLayout fragmentContainer, TextView titleText, TextView subtitleText,
        ViewPager2 viewPager) {
        // Each argument is stored as given, with no null checks, so a view that was not found
        // stays null in its field.
        super(_root, 1, _bindingComponent);
        this.btnHome = btnHome;
        this.btnSearch = btnSearch;
        this.btnMenu = btnMenu;
        this.btnSort = btnSort;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.btnSettings = btnSettings;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
