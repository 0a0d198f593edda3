/*
 * A settings screen loaded from a preference XML resource, whose changes are applied straight to
 * the device through LogManager. onCreatePreferences makes this fragment the change listener for
 * three groups: every Bluetooth level list, the kernel-streaming switch and the directory path.
 * The switch is kept only when LogManager reports logger V2 support. onPreferenceChange routes
 * each change by key and returns whether the framework should accept the new value. A Bluetooth
 * level value is set only after setBluetoothLogLevel succeeds, and all list summaries are
 * refreshed after every change. Back press replaces this fragment with LogFragment in
 * content_main.
 */
package com.mivivik.logging;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener, OnBackPressedListener {

    public static final String KEY_CATEGORY_GENERAL = "category.general";
    public static final String KEY_NOTIFICATION = "setting.notification";
    public static final String KEY_DIR_PATH = "setting.directory";
    public static final String KEY_KERNEL_STREAMING = "setting.kernel_streaming";
    public static final String KEY_POWER = "setting.power";
    public static final String KEY_VERSION = "appVersion";

    /**
     * Bluetooth level keys are this prefix plus a category. Removing the prefix, as in
     * bt.level.<category> → <category>, gives the name passed to LogManager.
     */
    private static final String KEY_BASE = "bt.level.";
    private static final String KEY_CATEGORY_BLUETOOTH = "category.bluetooth";
    private static final String KEY_ALL = "bt.level.all";

    private LogManager logManager;
    private List<ListPreference> prefList;
    private SwitchPreference kernelStreamingPreference;
    private EditTextPreference dirPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preference_settings);
        PreferenceCategory bluetoothGroup = findPreference(KEY_CATEGORY_BLUETOOTH);
        PreferenceCategory generalGroup = findPreference(KEY_CATEGORY_GENERAL);

        // On API 22 and below the group is greyed out, but listeners are still attached below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            bluetoothGroup.setEnabled(false);
        }

        // add event listener
        int count = bluetoothGroup.getPreferenceCount();
        ListPreference pref = null;
        prefList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each child of the Bluetooth category must be a ListPreference, or this cast throws
            // ClassCastException.
            pref = (ListPreference) bluetoothGroup.getPreference(i);
            pref.setOnPreferenceChangeListener(this);
            // The summary shows the label of the selected entry rather than the raw value.
            pref.setSummary(pref.getEntry());
            prefList.add(pref);
        }

        logManager = new LogManager();
        kernelStreamingPreference = findPreference(KEY_KERNEL_STREAMING);
        // Without V2 support the switch is removed from the screen, so a kernel-streaming change
        // never arrives here.
        if (!logManager.isLoggerSupportV2()) {
            generalGroup.removePreference(kernelStreamingPreference);
        } else {
            kernelStreamingPreference.setOnPreferenceChangeListener(this);
        }

        dirPreference = findPreference(KEY_DIR_PATH);
        dirPreference.setOnPreferenceChangeListener(this);
        String directory = dirPreference.getText();
        // An empty or unset path leaves the summary from the XML in place.
        if(!TextUtils.isEmpty(directory)) {
            dirPreference.setSummary(directory);
        }

        Preference version = findPreference(KEY_VERSION);
        version.setDefaultValue(BuildConfig.VERSION_NAME);
        version.setSummary(BuildConfig.VERSION_NAME);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = null;
        String value = null;
        boolean ret = true;

        key = preference.getKey();
        value = newValue.toString();
        // every single bluetooth level preference is handled by the KEY_BASE branch
        String switchKey = key;
        if (key.startsWith(KEY_BASE) && !key.equals(KEY_ALL)) {
            switchKey = KEY_BASE;
        }
        switch (switchKey) {
            case KEY_ALL:
                //set all category same value
                int level = Integer.parseInt(value);
                // The framework's accept/reject decision is driven by ret. After the loop ret
                // holds the result of the last category handled in prefList order.
                ret = false;
                String category = null;
                for (ListPreference item : prefList) {
                    key = item.getKey();
                    // The "all" list makes no LogManager call, and its value is set every time.
                    if (key.compareTo(KEY_ALL) == 0) {
                        item.setValue(value);
                        continue;
                    }
                    category = item.getKey().replace(KEY_BASE, "");
                    // Each category is applied on its own. A category that fails keeps its old
                    // value, so after an "all" change the lists can differ.
                    ret = logManager.setBluetoothLogLevel(level, category);
                    if (ret)
                        item.setValue(value);
                }
                break;
            case KEY_BASE:
                level = Integer.parseInt(value);
                category = preference.getKey().replace(KEY_BASE, "");

                // On failure ret is false, so the framework rejects the change and the list keeps
                // its previous value.
                ret = logManager.setBluetoothLogLevel(level, category);
                if (ret)
                    ((ListPreference) preference).setValue(value);
                break;
            case KEY_DIR_PATH:
                // The path is accepted as typed. The framework then stores it under KEY_DIR_PATH,
                // where PreferenceAccess.getLogDirectory reads it.
                dirPreference.setSummary(value);
                ret = true;
                break;
            case KEY_KERNEL_STREAMING:
                // A SwitchPreference sends a Boolean, which this cast unboxes. The result decides
                // whether the switch flips.
                ret = logManager.enableKernelStreaming((boolean) newValue);
                break;
            default:
                ret = false;
                break;
        }

        // setValue changes the selected entry but not the summary, so the summaries are refreshed
        // here on every path.
        syncSummaryWithValue();
        return ret;
    }

    private void syncSummaryWithValue() {
        for (ListPreference item : prefList) {
            item.setSummary(item.getEntry());
        }
    }

    @Override
    public void onBackPressed() {
            LogFragment logFragment = new LogFragment();
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_main, logFragment);
            // The replace is not added to the back stack, so it always leads to a new LogFragment.
            fragmentTransaction.commit();
    }
}
