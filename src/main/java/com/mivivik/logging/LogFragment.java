/*
 * Lets the user choose which log sources to capture and drives a bound LoggingService to start,
 * stop, clear, zip and send logs, and to make bug reports. onCreatePreferences loads the
 * preference XML and looks up the switches. It drops the modem and tcpdump switches where they are
 * unsupported, binds the service and syncs the UI. The button row lives in a custom preference
 * whose views exist only once bound, so its onBindView callback wires the shared click handler.
 * Start passes a switch snapshot to startService, while stop, send and bug report run as
 * AsyncTasks that share one progressDialog field. syncUI enables controls from LogManager's
 * running state after binding, after clicks, when stopping finishes, and on local ACTION_UI_UPDATE
 * broadcasts received while resumed.
 */
package com.mivivik.logging;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import java.util.List;

/**
 * One onClick handles all five buttons by view id, and ViewBindListener lets ButtonLayout report
 * when its buttons exist.
 */
public class LogFragment extends PreferenceFragmentCompat implements View.OnClickListener, ViewBindListener {
    private static final String TAG = "LogFragment";
    /**
     * Key of the category holding every log-type switch; syncUI disables the whole category while
     * logging runs.
     */
    private static final String KEY_PREF_CATEGORY = "log.category";
    private static final String KEY_PREF_BLUETOOTH = "log.bluetooth";
    private static final String KEY_PREF_KERNEL = "log.kernel";
    private static final String KEY_PREF_MAIN = "log.main";
    private static final String KEY_PREF_EVENT = "log.event";
    private static final String KEY_PREF_RADIO = "log.radio";
    private static final String KEY_PREF_TCPDUMP = "log.tcpdump";
    private static final String KEY_PREF_MODEM = "log.modem";
    private static final String KEY_BUTTON_LAYOUT = "button.layout";
    /**
     * Local broadcast action; while the fragment is resumed, a broadcast with it makes the
     * fragment re-read the logging state.
     */
    public static final String ACTION_UI_UPDATE = "ui.update";

    /**
     * Created in onCreatePreferences; asked for tcpdump support, the current log command tokens
     * and whether logging is running.
     */
    private LogManager logManager;
    private SwitchPreference kernelSwitch;
    private SwitchPreference mainSwitch;
    private SwitchPreference eventSwitch;
    private SwitchPreference radioSwitch;
    private SwitchPreference tcpdumpSwitch;
    private SwitchPreference modemSwitch;
    private SwitchPreference bluetoothSwitch;
    private ButtonLayout buttonLayout;
    private Button buttonBugReport;
    private Button buttonSend;
    private Button buttonClear;
    private Button buttonLoggingStart;
    private Button buttonLoggingStop;
    /**
     * Shared by the three AsyncTasks; each onPreExecute replaces it, so onDestroy can dismiss only
     * the most recently created dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Set from the binder in onServiceConnected; null before the connection and after the service
     * dies.
     */
    private LoggingService mLoggingService;

    /**
     * Set when binding is requested; doUnbindService checks it so unbindService runs at most once
     * per bind.
     */
    private boolean mIsBound = false;

    /**
     * Registered in onAttach and unregistered in onDetach; reads the new adapter state, which
     * defaults to BluetoothAdapter.ERROR when the extra is absent.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            }
        }
    };


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come first, because every findPreference below looks up keys defined in this XML.
        addPreferencesFromResource(R.xml.preference_main);
        buttonLayout = findPreference(KEY_BUTTON_LAYOUT);
        // The button views are created only when this preference row is bound, so this fragment
        // asks to be called back (onBindView) at that point.
        buttonLayout.registerBindViewListener(this);
        buttonLayout.setLayoutResource(R.layout.button_layout);

        kernelSwitch = findPreference(KEY_PREF_KERNEL);
        mainSwitch = findPreference(KEY_PREF_MAIN);
        eventSwitch = findPreference(KEY_PREF_EVENT);
        radioSwitch = findPreference(KEY_PREF_RADIO);
        tcpdumpSwitch = findPreference(KEY_PREF_TCPDUMP);
        modemSwitch = findPreference(KEY_PREF_MODEM);
        bluetoothSwitch = findPreference(KEY_PREF_BLUETOOTH);

        // Removed switches stay in their fields, so setCmd, onClick and makeConfiguration still
        // read and write them without null checks.
        PreferenceCategory category = findPreference(KEY_PREF_CATEGORY);
        if (!DeviceUtil.isSupportModemLog()) {
            category.removePreference(modemSwitch);
        }
        // Created before the tcpdump check and the syncUI call below, which both use it.
        logManager = new LogManager();
        if (!logManager.isSupportTcpDump()) {
            category.removePreference(tcpdumpSwitch);
        }
        // Without this flag onCreateOptionsMenu is never called and the settings item does not
        // appear.
        this.setHasOptionsMenu(true);

        // Binding is asynchronous; mLoggingService stays null until onServiceConnected runs.
        doBindService();
        // Buttons are usually still null here, so this call mainly sets the category's enabled
        // state; onBindView syncs again once the buttons exist.
        syncUI();
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Reloads the switches from the log command on every resume, overriding any unsaved
        // toggles.
        setCmd();

        IntentFilter localFilter = new IntentFilter(ACTION_UI_UPDATE);
        // Paired with the unregister in onPause, so UI-update broadcasts are handled only while
        // the fragment is visible.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(localReceiver, localFilter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the attach context and later unregistered through getActivity(), which is
        // the same activity.
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localReceiver);
        super.onPause();
    }

    void doBindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running.
        getActivity().bindService(new Intent(getActivity(), LoggingService.class), mConnection, Context.BIND_AUTO_CREATE);
        mIsBound = true;
    }

    void doUnbindService() {
        if (mIsBound) {
            getActivity().unbindService(mConnection);
            mIsBound = false;
        }
    }

    @Override
    public void onBindView() {
        // Each bind replaces the button fields and reattaches this fragment as their listener.
        buttonLoggingStart = buttonLayout.getButtonLoggingStart();
        buttonLoggingStop = buttonLayout.getButtonLoggingStop();
        buttonBugReport = buttonLayout.getButtonBugReport();
        buttonSend = buttonLayout.getButtonSend();
        buttonClear = buttonLayout.getButtonClear();

        buttonLoggingStart.setOnClickListener(this);
        buttonLoggingStop.setOnClickListener(this);
        buttonBugReport.setOnClickListener(this);
        buttonSend.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        syncUI();
    }

    private void setCmd() {
        // Exact token match: for example, a list of "main" and "radio" checks Main and Radio and
        // unchecks Kernel, Tcpdump, Event and Modem. The Bluetooth switch is left unchanged.
        List<String> cmdList = logManager.getLogCommand();

        mainSwitch.setChecked(cmdList.contains("main"));
        kernelSwitch.setChecked(cmdList.contains("kernel"));
        radioSwitch.setChecked(cmdList.contains("radio"));
        tcpdumpSwitch.setChecked(cmdList.contains("tcpdump"));
        eventSwitch.setChecked(cmdList.contains("event"));
        modemSwitch.setChecked(cmdList.contains("modem"));
    }

    private void syncUI() {
        // The state comes from LogManager, not from the bound service, so it works before the
        // service connects.
        boolean isLogging = logManager.isLogRunning();
        Log.d(TAG, "syncUI-- Log state=" + isLogging);
        // Null checks are needed because syncUI can run from onCreatePreferences before onBindView
        // has supplied the buttons.
        if (buttonLoggingStart != null) buttonLoggingStart.setEnabled(!isLogging);
        if (buttonClear != null) buttonClear.setEnabled(!isLogging);
        if (buttonLoggingStop != null) buttonLoggingStop.setEnabled(isLogging);
        Preference category = findPreference(KEY_PREF_CATEGORY);
        // Locks the log-type choices while a session runs, so the running configuration and the
        // switches stay consistent.
        category.setEnabled(!isLogging);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonStart:
                // Refuses to start when no log type is selected, Bluetooth included.
                if ((kernelSwitch.isChecked() == false &&
                        mainSwitch.isChecked() == false &&
                        eventSwitch.isChecked() == false &&
                        radioSwitch.isChecked() == false &&
                        tcpdumpSwitch.isChecked() == false &&
                        modemSwitch.isChecked()==false)
                        && bluetoothSwitch.isChecked() == false)
                {
                    Toast.makeText(getActivity().getApplicationContext(), "Please select the log type and try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bluetooth capture requires Main to be checked. The adapter is then turned off
                // and HCI snoop logging is turned on: on API 28 by the enable flag, above it by
                // setting mode "full" only when no mode is set. Below API 28 only the adapter is
                // turned off.
                if (bluetoothSwitch.isChecked() ) {
                    if (mainSwitch.isChecked() == false) {
                        Toast.makeText(getActivity().getApplicationContext(), "Please check the Main to verify bluetooth and try again", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        Log.d(TAG, "[BT]#1.bt disable");
                        bluetoothAdapter.disable();
                        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P){
                            if(DeviceUtil.getSnoopEnable().equals("false")){
                                Log.v(TAG, "[P] make snoop log to enable");
                                DeviceUtil.setSnoopEnable(true);
                            }
                        } else if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P){
                            if (DeviceUtil.getSnoopMode().equals("")){
                                Log.v(TAG, "[Q] make snoop mode to full");
                                DeviceUtil.setSnoopMode("full");
                            }
                        }
                    }
                }

                // A snapshot of the switches goes to the service in the "log.config" extra;
                // startService does not need the binder, so Start works before binding completes.
                LoggerConfiguration config = makeConfiguration();

                Intent intent = new Intent();
                intent.setClass(getActivity(), LoggingService.class);
                intent.putExtra(LoggingService.INTENT_KEY_CONFIG, config);
                getActivity().startService(intent);
                break;
            case R.id.buttonStop:
                // Stopping and importing files runs off the main thread behind a spinner.
                new stopLoggingTask().execute();
                break;
            case R.id.buttonClear:
                showClearDialog();
                break;
            case R.id.buttonSendLog:
                new SendLogTask().execute();
                break;
            case R.id.buttonBugreport:
                new BugReportTask().execute();
                break;
        }
        // Runs straight after the click, before any task or service work finishes; stopLoggingTask
        // and ACTION_UI_UPDATE broadcasts sync again later.
        syncUI();
    }

    private void showClearDialog() {
        // Does nothing until the service connects, because both the message and the deletion need
        // it.
        if (mLoggingService == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Remove log files");
        builder.setMessage("Alert!\nAll log files in " + mLoggingService.getLogDirectory() + " will be deleted.");
        // The deletion runs on the main thread inside the dialog's click callback.
        builder.setPositiveButton("Ok", (dialog, which) -> {
            mLoggingService.clearLogDirectory();
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.actionbar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Replaces the current fragment with settings without adding the transaction to the back
        // stack.
        if (id == R.id.settingItem) {
            SettingFragment fragDetail = new SettingFragment();

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.content_main, fragDetail);
            transaction.commit();
        }
        // Every item is reported as handled, including unknown ids.
        return true;
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "Logging service is connected");
            // The service runs in this process and returns a LocalBinder, so the cast gives direct
            // access to the service object.
            mLoggingService = ((LoggingService.LocalBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "Service crash!");
            // Called when the service's process dies; null makes the null-checking callers skip
            // their work.
            mLoggingService = null;
        }
    };

    @Override
    public void onDestroy() {
        // Dismisses any open spinner before the fragment goes away, so the dialog's window is not
        // left attached.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        doUnbindService();
        super.onDestroy();
    }

    private LoggerConfiguration makeConfiguration() {
        // The arguments must keep this order (kernel, main, event, radio, bluetooth, modem,
        // tcpdump) to match the LoggerConfiguration constructor.
        return new LoggerConfiguration(kernelSwitch.isChecked(),
                mainSwitch.isChecked(), eventSwitch.isChecked(),
                radioSwitch.isChecked(), bluetoothSwitch.isChecked(),
                modemSwitch.isChecked(), tcpdumpSwitch.isChecked());
    }

    /**
     * Shows a non-cancelable spinner, runs the service's bug report generation on a worker thread,
     * then dismisses the spinner and confirms.
     */
    private class BugReportTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            Toast.makeText(getActivity().getApplicationContext(), "Start to generate Bugreport", Toast.LENGTH_SHORT).show();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Bug report");
            progressDialog.setMessage("Generating bug report....\nThis will takes a few minutes");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (mLoggingService != null) {
                mLoggingService.generateBugReport();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Bug reports take minutes, so the fragment may have detached by now; without an
            // activity the completion toast is skipped.
            if (getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(), "Generating Bugreport complete", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a non-cancelable "Zipping" spinner while the service's sendLogFile runs on a worker
     * thread.
     */
    private class SendLogTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Zipping");
            progressDialog.setMessage("Zipping log files..");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (mLoggingService != null) {
                mLoggingService.sendLogFile();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Stops the service's logging on a worker thread, passing it the Bluetooth switch state, then
     * resyncs the controls.
     */
    private class stopLoggingTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Stop Logging");
            progressDialog.setMessage("Stop logging and import files..");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            if (mLoggingService != null) {
                mLoggingService.stopLogging(bluetoothSwitch.isChecked());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Runs on the main thread after stopLogging returns, so the buttons reflect the
            // stopped state.
            syncUI();
        }
    }


    /**
     * Registered in onResume and unregistered in onPause; each ACTION_UI_UPDATE broadcast triggers
     * syncUI.
     */
    private BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "Local receiver action=" + action);
            if (action.equals(ACTION_UI_UPDATE)) {
                syncUI();
            }
        }
    };
}
