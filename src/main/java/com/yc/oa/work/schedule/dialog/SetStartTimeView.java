/*
 * Offers three wheels: a 365-day date list, 24 hours and twelve five-minute steps. show(long)
 * fills the dates around the given time and preselects it. Confirm rebuilds the time from firstDay
 * plus the three wheel positions.
 */
package com.yc.oa.work.schedule.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yc.oa.databinding.TimeSelectBinding;
import com.yc.oa.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet picking a day, an hour and a minute (in steps of five); confirm hands the chosen
 * time in milliseconds to the listener.
 */
public class SetStartTimeView extends BottomSheetDialog {
    private static final int DAYS_BEFORE = 30;
    private static final int DAYS = 365;
    private final TimeSelectBinding binding;
    /**
     * Midnight of the first listed day, set by show(long); the confirm handler counts the date
     * wheel's position from it.
     */
    private final Calendar firstDay = Calendar.getInstance();
    private ISelect iSelect;

    public SetStartTimeView(Context context) {
        super(context);
        binding = TimeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<String> hours = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            hours.add(String.format("%02d时", hour));
        }
        List<String> minutes = new ArrayList<>();
        // Twelve entries, 00 to 55; entry i stands for minute i × 5.
        for (int minute = 0; minute < 60; minute += 5) {
            minutes.add(String.format("%02d分", minute));
        }
        binding.npStartTimeHour.setData(hours);
        binding.npStartTimeMinute.setData(minutes);
        binding.llStartTimeClose.setOnClickListener(v -> dismiss());
        binding.llStartTimeConfirm.setOnClickListener(v -> {
            Calendar chosen = (Calendar) firstDay.clone();
            // Example: date position 30, hour 9 and minute position 7 give the day passed to show
            // at 09:35:00.000, with seconds and millis zero because they are zero in firstDay.
            chosen.add(Calendar.DAY_OF_MONTH, binding.npStartTimeDate.getCurrentItemPosition());
            chosen.set(Calendar.HOUR_OF_DAY, binding.npStartTimeHour.getCurrentItemPosition());
            chosen.set(Calendar.MINUTE, binding.npStartTimeMinute.getCurrentItemPosition() * 5);
            if (iSelect != null) {
                iSelect.onSelect(chosen.getTimeInMillis());
            }
            dismiss();
        });
    }

    public void setiSelect(ISelect iSelect) {
        this.iSelect = iSelect;
    }

    /**
     * Opens at the given time: the days run from a month before it to a year on.
     */
    public void show(long timeMillis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        firstDay.setTimeInMillis(timeMillis);
        // Starting 30 days back puts the given day at position 30, which the DAYS_BEFORE selection
        // then picks.
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS_BEFORE);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        List<String> days = new ArrayList<>();
        Calendar day = (Calendar) firstDay.clone();
        // The list holds the 30 days before, the given day and the 334 days after it.
        for (int i = 0; i < DAYS; i++) {
            days.add(CalendarUtils.format(day.getTime(), "MM月dd日 EEE"));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        binding.npStartTimeDate.setData(days);
        binding.npStartTimeDate.setSelectedItemPosition(DAYS_BEFORE);
        binding.npStartTimeHour.setSelectedItemPosition(time.get(Calendar.HOUR_OF_DAY));
        // Minutes round down to the wheel's step: 14:37 selects hour 14 and position 7, which
        // confirms as 14:35.
        binding.npStartTimeMinute.setSelectedItemPosition(time.get(Calendar.MINUTE) / 5);
        show();
    }

    public interface ISelect {
        void onSelect(long timeMillis);
    }
}
