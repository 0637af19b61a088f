/*
 * Handles taps in a list of secondary center menu options. It turns the tapped position into the
 * matching MenuOption and passes it to the fragment's handleMenuOption, the same handler that
 * action 0 of the click dispatcher calls.
 */
package app.center.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.MenuOption;
import com.zalnerix.common.entities.api.OptionsMenu;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItemClickListener implements AdapterView.OnItemClickListener {
    public final MainCenterFragment fragment;
    public final OptionsMenu options;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainCenterFragment mainCenterFragment = this.fragment;
        OptionsMenu optionsMenu = this.options;
        Intrinsics.checkNotNullParameter(mainCenterFragment, "this$0");
        Intrinsics.checkNotNullParameter(optionsMenu, "$options");
        // The position indexes the secondary options list directly, so the list must be in the
        // order the adapter shows; the row id is ignored.
        MenuOption menuOption = optionsMenu.getSecondaryMenuOptions().get(position);
        Intrinsics.checkNotNullExpressionValue(menuOption, "options.secondaryMenuOptions[i]");
        mainCenterFragment.handleMenuOption(menuOption);
    }

    public OptionItemClickListener(MainCenterFragment mainCenterFragment, OptionsMenu optionsMenu) {
        this.fragment = mainCenterFragment;
        this.options = optionsMenu;
    }
}
