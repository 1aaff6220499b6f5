package com.obleno.zxzz.utils;

import android.app.DatePickerDialog;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The pieces of the staff application forms (make-up card, leave): a picked day, a choice, and the
 * text parts they are sent as.
 */
public class StaffFormUtils {

    /** Lets the user pick a day (from today) into the view as yyyy-MM-dd, then runs picked. */
    public static void pickDate(TextView view, Runnable picked) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(view.getContext(), (picker, year, month, day) -> {
            view.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            if (picked != null) {
                picked.run();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Offers the names in the spinner; the first is selected. */
    public static void fill(Spinner spinner, List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
