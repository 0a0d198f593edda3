/*
 * The app's start on this machine: Robolectric stands in for the handheld, opens MainActivity with
 * the real classes and prints what the main screen shows. Run it with the README's start command.
 */
package com.mivivik.logging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;

import com.veldazo.logger.LoggerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ShowMainScreen {
    /**
     * Only the logger service is registered before the activity starts; no other host service is
     * set up here.
     */
    @Test
    public void show() {
        // The host's part on the handheld: the logger service, here its stand-in from stubs/.
        ((ShadowContextImpl) Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext()))
                .setSystemService("logger_service", new LoggerManager());
        // The service is registered first because setupActivity runs create, start and resume in
        // one go, and the screen depends on whether the service is there.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // content_main holds the fragment that MainActivity adds on a fresh start.
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        printPreferences(fragment.getPreferenceScreen(), "");
        // The decor view is the root of the whole window, so buttons outside the preference list
        // are found as well.
        printButtons(activity.getWindow().getDecorView());
    }

    /**
     * Walks depth first, adding two spaces of indent per level. A two-state preference prints on
     * or off, with (disabled) when it is disabled. Any other preference prints only when it has a
     * title. A group prints its own line before its children.
     */
    private static void printPreferences(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof TwoStatePreference) {
                System.out.println(indent + preference.getTitle() + ": " + (((TwoStatePreference) preference).isChecked() ? "on" : "off")
                        + (preference.isEnabled() ? "" : " (disabled)"));
            } else if (preference.getTitle() != null) {
                System.out.println(indent + preference.getTitle());
            }
            if (preference instanceof PreferenceGroup) {
                printPreferences((PreferenceGroup) preference, indent + "  ");
            }
        }
    }

    private static void printButtons(View view) {
        // Switches and checkboxes extend Button, so CompoundButton is excluded to print only plain
        // buttons with their label and enabled state.
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            Button button = (Button) view;
            System.out.println("[" + button.getText() + "] " + (button.isEnabled() ? "enabled" : "disabled"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
