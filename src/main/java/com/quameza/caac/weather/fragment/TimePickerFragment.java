/*
 * Shows a time picker dialog that starts at the device's current hour and minute. It uses 12- or
 * 24-hour display according to the system setting. The picked time is reported back to this
 * fragment's onTimeSet.
 */
package com.quameza.caac.weather.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment  implements TimePickerDialog.OnTimeSetListener {
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Calendar c = Calendar.getInstance();
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);
    // Passing this as the listener routes the dialog's result to onTimeSet.
    return new TimePickerDialog(getActivity(), this, hour, minute,
        DateFormat.is24HourFormat(getActivity()));
  }

  @Override public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
  }
}
