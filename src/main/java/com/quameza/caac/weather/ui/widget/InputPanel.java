package com.quameza.caac.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quameza.caac.weather.R;

/**
 * A text field and a send button. Send hands the typed text (if any) to the listener and clears
 * the field.
 */
public class InputPanel extends LinearLayout {
    private final EditText etInput;
    private InputPanelListener listener;

    public InputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.widget_input_panel, this);
        etInput = findViewById(R.id.etInput);
        findViewById(R.id.btnSend).setOnClickListener(v -> {
            String text = etInput.getText().toString();
            if (listener != null && text.trim().length() > 0) {
                listener.onSendClick(text);
            }
            etInput.setText("");
        });
    }

    public void setPanelListener(InputPanelListener listener) {
        this.listener = listener;
    }

    /**
     * While the text field has the focus, Back takes it away and hides the soft keyboard. Returns
     * true when it did so.
     */
    public boolean onBackAction() {
        if (!etInput.hasFocus()) {
            return false;
        }
        etInput.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        return true;
    }

    public interface InputPanelListener {
        void onSendClick(String text);
    }
}
