/*
 * Preference that shows five buttons for starting and stopping logging, taking a bug report,
 * sending the log and clearing it, and hands them to its owner. On each bind, onBindViewHolder
 * looks the buttons up in the bound layout, stores them in fields, then calls the registered
 * ViewBindListener, so the owner can attach handlers only once the buttons exist. The getters
 * return null until the first bind.
 */
package com.mivivik.logging;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class ButtonLayout extends Preference {
    private Button buttonBugReport;
    private Button buttonClear;
    private Button buttonLoggingStart;
    private Button buttonLoggingStop;
    private Button buttonSend;
    private ViewBindListener mViewBindListener;

    public ButtonLayout(Context context) {
        super(context);
    }

    public ButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Can run again whenever the preference list rebinds this row and may yield new Button
     * objects; fields are refreshed first and the listener notified after, so a listener reading
     * the getters sees the current views.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        this.buttonLoggingStart = (Button) holder.findViewById(R.id.buttonStart);
        this.buttonLoggingStop = (Button) holder.findViewById(R.id.buttonStop);
        this.buttonBugReport = (Button) holder.findViewById(R.id.buttonBugreport);
        this.buttonSend = (Button) holder.findViewById(R.id.buttonSendLog);
        this.buttonClear = (Button) holder.findViewById(R.id.buttonClear);
        if (this.mViewBindListener != null) {
            this.mViewBindListener.onBindView();
        }
    }

    public Button getButtonClear() {
        return this.buttonClear;
    }

    public Button getButtonSend() {
        return this.buttonSend;
    }

    /**
     * Only one listener is kept; a second registration replaces the first.
     */
    public void registerBindViewListener(ViewBindListener viewBindListener) {
        this.mViewBindListener = viewBindListener;
    }

    /**
     * After this, binds still refresh the button fields but notify no one.
     */
    public void unRegisterBindViewListener() {
        this.mViewBindListener = null;
    }

    public Button getButtonLoggingStart() {
        return this.buttonLoggingStart;
    }

    public Button getButtonLoggingStop() {
        return this.buttonLoggingStop;
    }

    public Button getButtonBugReport() {
        return this.buttonBugReport;
    }
}
