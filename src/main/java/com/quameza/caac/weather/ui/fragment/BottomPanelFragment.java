package com.quameza.caac.weather.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.ui.widget.InputPanel;

/**
 * The live room's bottom bar: the input, heart and gift buttons, or the input panel while typing.
 * The host handles the heart and gift buttons itself.
 */
public class BottomPanelFragment extends Fragment {
    private View buttonPanel;
    private InputPanel inputPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_panel, container, false);
        buttonPanel = view.findViewById(R.id.button_panel);
        inputPanel = view.findViewById(R.id.input_panel);
        view.findViewById(R.id.btn_input).setOnClickListener(v -> {
            buttonPanel.setVisibility(View.GONE);
            inputPanel.setVisibility(View.VISIBLE);
        });
        return view;
    }

    public void setInputPanelListener(InputPanel.InputPanelListener listener) {
        inputPanel.setPanelListener(listener);
    }

    /**
     * Back first goes to the input panel, then closes it and brings the buttons back. Returns
     * true when it did one of these.
     */
    public boolean onBackAction() {
        if (inputPanel.onBackAction()) {
            return true;
        }
        if (inputPanel.getVisibility() != View.VISIBLE) {
            return false;
        }
        inputPanel.setVisibility(View.GONE);
        buttonPanel.setVisibility(View.VISIBLE);
        return true;
    }
}
