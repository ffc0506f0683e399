package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PickerViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> picked = new ArrayList<>();

    private static void collect(View view, List<View> out) {
        if (view instanceof NumberPicker || view instanceof TextView) {
            out.add(view);
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<View> shownViews() {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        return views;
    }

    @Test
    public void optionsPickerReturnsTheChosenOptionOnConfirm() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> picked.add("option " + o1))
                .setLayoutRes(0, null).setSelectOptions(1).build();
        picker.setPicker(Arrays.asList("1天", "7天", "1个月"));
        picker.show();
        List<View> views = shownViews();
        NumberPicker wheel = (NumberPicker) views.stream().filter(v -> v instanceof NumberPicker).findFirst().get();
        assertEquals(1, wheel.getValue());
        wheel.setValue(2);
        views.stream().filter(v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        assertEquals(Arrays.asList("option 2"), picked);
        assertFalse(picker.isShowing());
    }

    @Test
    public void timePickerWithCustomLayoutReturnsTheChosenDate() {
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance(), date = Calendar.getInstance();
        start.set(2019, 1, 1);
        end.set(2020, 11, 31);
        date.set(2020, 4, 10);
        TimePickerView[] holder = new TimePickerView[1];
        holder[0] = new TimePickerBuilder(activity, (d, v) -> picked.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d)))
                .setDate(date).setRangDate(start, end).setType(new boolean[]{true, true, true, false, false, false})
                .setLayoutRes(android.R.layout.simple_list_item_1, v -> v.setOnClickListener(c -> {
                    holder[0].returnData();
                    holder[0].dismiss();
                })).isDialog(true).build();
        holder[0].show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        shownViews().stream().filter(v -> v instanceof NumberPicker).forEach(v -> wheels.add((NumberPicker) v));
        assertEquals(3, wheels.size());
        assertEquals(Arrays.asList(2019, 2020, 5, 10), Arrays.asList(wheels.get(0).getMinValue(), wheels.get(0).getMaxValue(), wheels.get(1).getValue(), wheels.get(2).getValue()));
        wheels.get(0).setValue(2019);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(15);
        dialog.findViewById(android.R.id.text1).performClick();
        assertEquals(Arrays.asList("2019-03-15"), picked);
    }
}
