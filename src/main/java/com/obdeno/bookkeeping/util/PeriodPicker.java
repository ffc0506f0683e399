/*
 * Singleton of period and picker helpers. showPicker builds a styled wheel picker over a list of
 * labels and reports the chosen label through PickerItemListener to a PickerCallback. The
 * remaining methods format amounts to two decimals and map period codes, which are day counts as
 * strings, and labels such as "3个月" between units, counts and codes.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.obdeno.bookkeeping.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class PeriodPicker {

    /**
     * Holds the picker from the latest showPicker call; each call replaces it.
     */
    private static com.bigkoo.pickerview.view.OptionsPickerView<String> pickerView;

    private PeriodPicker() {
    }


    public static final PeriodPicker INSTANCE = new PeriodPicker();

    /**
     * Produces 28 labels, day 1 through day 28 inclusive.
     */
    public final ArrayList<String> buildDayOptions() {
        ArrayList<String> options = new ArrayList();
        for (int day = 1; day < 29; day++) {
            options.add("每月" + day + "号");
        }
        return options;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void showPicker(Activity activity, ArrayList<String> options1Items, PickerCallback dataReturned, int selectedPos) {
        if (options1Items.size() > 0) {
            // The listener gets the same list, so the wheel index it receives maps back to the
            // displayed label.
            com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new PickerItemListener(dataReturned, options1Items));
            pvOptions.setLayoutRes(R.layout.pickerview_custom_options, null);
            pvOptions.setContentTextSize(20);
            pvOptions.setDividerColor(activity.getColor(R.color.colorTextNormal));
            pvOptions.setSelectOptions(selectedPos);
            pvOptions.setBgColor(Color.parseColor("#FEFFFE"));
            pvOptions.setTitleBgColor(Color.parseColor("#F8F9F8"));
            pvOptions.setCancelColor(Color.parseColor("#666666"));
            pvOptions.setSubmitColor(Color.parseColor("#FFBE0E"));
            pvOptions.setLineSpacingMultiplier(2.0F);
            pvOptions.setTextColorCenter(Color.parseColor("#333333"));
            pvOptions.isCenterLabel(false);
            pvOptions.setOutSideColor(Color.TRANSPARENT);
            // The picker is built, then given its items, then shown, in that order.
            pickerView = pvOptions.build();

            if (pickerView != null) {
                pickerView.setPicker(options1Items);
            }

            if (pickerView != null) {
                pickerView.show();
            }

        }
    }

    /**
     * Rounds half-up to two places and pads to two decimals. For example "3.456" becomes "3.46",
     * "5" becomes "5.00", and "2.5" becomes "2.50". Non-numeric input throws
     * NumberFormatException.
     */
    public final String formatAmount(String string) {
        String result = new BigDecimal(string).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        String[] array = new String[] { "." };
        // Kotlin's split treats "." literally, not as a regex, with case-sensitive matching and no
        // limit (0), so "3.4" splits into "3" and "4".
        List<String> strings = StringsKt.split(result, array, false, 0);
        switch(strings.size()) {
        case 1:
            result = result + ".00";
            break;
        case 2:
            String pointStr = strings.get(1);
            if (pointStr.length() == 1) {
                result = result + "0";
            }

            break;
        default:
            break;
        }

        return result;
    }

    public final String codeToUnit(String period) {
        // Codes are day counts: "1" and "7" map to days, "30"/"90"/"180" to months, and
        // "365"/"1095"/"1825" to years; for example "90" gives "个月". Unknown codes give "".
        switch (period) {
        case "1":
        case "7":
            return "天";
        case "30":
        case "90":
        case "180":
            return "个月";
        case "365":
        case "1095":
        case "1825":
            return "年";
        default:
            return "";
        }
    }

    public final String labelToUnit(String period) {
        // Same unit mapping keyed by label, for example "3年" gives "年"; unknown labels give "".
        switch (period) {
        case "1天":
        case "7天":
            return "天";
        case "1年":
        case "3年":
        case "5年":
            return "年";
        case "1个月":
        case "3个月":
        case "6个月":
            return "个月";
        default:
            return "";
        }
    }


    public final String codeToCount(String period) {
        // Gives the number shown with the unit from codeToUnit, for example "1095" gives "3",
        // which with "年" reads "3年"; unknown codes give "".
        switch (period) {
        case "1":
            return "1";
        case "7":
            return "7";
        case "30":
            return "1";
        case "90":
            return "3";
        case "180":
            return "6";
        case "365":
            return "1";
        case "1095":
            return "3";
        case "1825":
            return "5";
        default:
            return "";
        }
    }
    public final String labelToCode(String period) {
        // Reverses the label back to its day-count code, for example "6个月" gives "180"; unknown
        // labels give "0", unlike the other mappings, which give "".
        switch (period) {
        case "1天":
            return "1";
        case "7天":
            return "7";
        case "1年":
            return "365";
        case "3年":
            return "1095";
        case "5年":
            return "1825";
        case "1个月":
            return "30";
        case "3个月":
            return "90";
        case "6个月":
            return "180";
        default:
            return "0";
        }
    }

    /**
     * Receives the label string the user confirmed in the picker.
     */
    public interface PickerCallback {
        void onValueSelected(String value);
    }
}
